/*
 * Wraps a list of ScanContentResponse items, each holding only content text.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class ScanInfoResponse(
    val list: MutableList<ScanContentResponse> = mutableListOf(),
)
