/*
 * Pairs two strings, shortUrl and tpwd, each defaulting to empty when not supplied.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class GoodTaoCodeInfo(
    val shortUrl: String = "",
    val tpwd: String = ""
)
