/*
 * Wraps a mutable list of ScanInfo entries, starting empty.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class ScanInfoRequest(
    val list: MutableList<ScanInfo> = mutableListOf(),
)
