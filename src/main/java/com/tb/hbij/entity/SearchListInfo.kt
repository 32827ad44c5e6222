/*
 * Holds a SearchItem list with pageId and totalNum, which is a Double.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class SearchListInfo(
    val list: MutableList<SearchItem> = mutableListOf(),
    val pageId: String = "",
    val totalNum: Double = 0.0
)
