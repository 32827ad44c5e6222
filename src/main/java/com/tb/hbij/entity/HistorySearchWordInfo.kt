/*
 * Wraps a mutable list of past search keywords, empty by default.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class HistorySearchWordInfo(
    val list: MutableList<HistorySearchWord> = mutableListOf()
)
