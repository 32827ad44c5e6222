/*
 * Holds four strings produced by StringDecoder.decode when the object first loads, plus two
 * functions that return the stored URL values unchanged.
 */
package com.tb.tool.minor.global.constant

import StringConstants.core.core.core.StringDecoder

object ConstantStrings {

    @JvmField
    val apiHost = StringDecoder.decode("", "")

    @JvmField
    val apiKey = StringDecoder.decode("", "")

    @JvmField
    val userAgreementUrl = StringDecoder.decode("", "")

    @JvmField
    val privacyPolicyUrl = StringDecoder.decode("", "")

    fun currentPrivacyPolicyUrl(): String = privacyPolicyUrl

    fun currentUserAgreementUrl(): String = userAgreementUrl
}
