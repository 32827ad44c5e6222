/*
 * Holds one content string, empty by default; @Keep stops shrinkers renaming it.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class ScanContentResponse(
    val content: String = ""
)
