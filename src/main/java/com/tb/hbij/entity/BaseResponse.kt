/*
 * Generic envelope pairing an error code and message with a payload of type T; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(
     val error_code: Int,
     val error_message: String,
     val data: T
)
