/*
 * Holds one goods listing's link, texts, picture and three prices, each defaulting to empty or
 * zero.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class GoodsInfo(
    val goodsLink: String = "",
    val title: String = "",
    val desc: String = "",
    val pic: String = "",
    val originalPrice: Double = 0.0,
    val postRollPrice: Double = 0.0,
    val ticketPrice: Double = 0.0
)
