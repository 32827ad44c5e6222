/*
 * Groups a list of Content items under a group name, both empty by default.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class TbOriginalData(
    val content: List<Content> = mutableListOf(),
    val groupName: String=""
)
