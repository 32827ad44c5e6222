/*
 * Holds mutable paging values, defaulting to page 1 with 30 items per page.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class SearchWordRequest(
    var page: Int=1,
    var page_size: Int=30,
)
