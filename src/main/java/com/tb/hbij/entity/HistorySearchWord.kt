/*
 * Holds one past search keyword, empty by default for no-argument construction.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class HistorySearchWord(
    val keyword: String = ""
)
