package com.tb.hbij.entity

// Missing from the first commit: written with the constants GoodsLinkHelper uses.
enum class ShopType {
    STANDARD,
    ALTERNATE
}
