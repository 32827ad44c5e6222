/*
 * Describes one goods item with prices and shop details, stored by Room in table liulan_entity and
 * Serializable.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Keep
@Entity(tableName = "liulan_entity")
data class ScanBean(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val mainPic: String = "",
    val title: String = "",
    val actualPrice: Double = 0.0,
    val originalPrice: Double = 0.0,
    val shopName: String = "",
    val shopLogo: String = "",
    val goodsId: String = "",
    val itemLink: String = "",
    var time: Long = System.currentTimeMillis(),
    var select: Boolean = false
) : Serializable
