/*
 * Pairs a keyword string with a Double total, defaulting to empty and zero.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class SearchSuppInfo(
    val kw: String="",
    val total: Double=0.0
)
