/*
 * Holds an activity id stored as Double plus its name, defaulting to zero and empty.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep

@Keep
data class GoodsActivityInfo(
     val activityId: Double = 0.0,
     val activityName: String = ""
)
