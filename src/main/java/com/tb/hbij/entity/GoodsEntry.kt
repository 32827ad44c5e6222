/*
 * Wraps a list of GoodsInfo items with a total stored as Double, defaulting to empty and zero.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class GoodsEntry
(
    val total: Double = 0.0,
    val list: List<GoodsInfo> = mutableListOf()
)
