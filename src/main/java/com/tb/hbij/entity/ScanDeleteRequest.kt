/*
 * Carries a mutable list of good_id strings, starting empty.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class ScanDeleteRequest(
    val good_ids: MutableList<String> = mutableListOf(),
)
