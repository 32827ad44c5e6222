/*
 * Wraps a mutable list of PicSearchInfo entries, empty by default.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class PicSearchList(
    val list: MutableList<PicSearchInfo> = mutableListOf()
)
