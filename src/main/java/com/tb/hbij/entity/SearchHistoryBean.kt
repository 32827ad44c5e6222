package com.tb.hbij.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

//搜索记录
@Keep
@Entity(tableName = "search_entity")
data class SearchHistoryBean(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    var name: String = "",
    var time: Long = System.currentTimeMillis()
) : Serializable
