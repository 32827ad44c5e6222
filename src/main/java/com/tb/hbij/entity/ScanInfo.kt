/*
 * Pairs a mutable good_id with its content text; both default to empty.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class ScanInfo(
    var good_id: String = "",
    var content: String = ""
)
