/*
 * Carries a mutable list of hot keyword strings, empty by default.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class HotShopInfo(
    val hotWords: MutableList<String> = mutableListOf()
)
