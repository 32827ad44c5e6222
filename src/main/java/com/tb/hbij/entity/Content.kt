/*
 * Holds a content string and a type number stored as Double, defaulting to empty and zero.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class Content(val content: String = "", val type: Double = 0.0)
