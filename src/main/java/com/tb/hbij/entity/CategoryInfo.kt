/*
 * Category record with defaults for every field, nesting SubcategoryInfo entries; an omitted list
 * defaults to empty.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class CategoryInfo(
     val cid: Int = 0,
     val cname: String = "",
     val cpic: String = "",
     val subcategories: List<SubcategoryInfo> = mutableListOf()
)
