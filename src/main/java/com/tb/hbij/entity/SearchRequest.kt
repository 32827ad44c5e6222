/*
 * Carries a list of keyword strings, empty by default, kept intact through code shrinking.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class SearchRequest(
    val keywords:List<String> = mutableListOf()
)
