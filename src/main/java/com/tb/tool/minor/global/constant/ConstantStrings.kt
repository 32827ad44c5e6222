package com.tb.tool.minor.global.constant

import StringConstants.core.core.core.StringDecoder

object ConstantStrings {

    @JvmField
    val apiHost = StringDecoder.decode("", "")

    @JvmField
    val apiKey = StringDecoder.decode("", "")

    @JvmField
    val cookieKey = StringDecoder.decode("", "")

    @JvmField
    val prefsName = StringDecoder.decode("", "")

    fun currentPrefsName(): String = prefsName

    fun currentCookieKey(): String = cookieKey
}
