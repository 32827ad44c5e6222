/*
 * Holds two strings and an Int id, each defaulting to empty or zero.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class SubcategoryInfo(
    val scpic: String="",
    val subcid: Int=0,
    val subcname: String=""
)
