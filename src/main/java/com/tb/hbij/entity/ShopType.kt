/*
 * A two-valued shop kind: STANDARD has ordinal 0 and ALTERNATE has ordinal 1.
 */
package com.tb.hbij.entity

enum class ShopType {
    STANDARD,
    ALTERNATE
}
