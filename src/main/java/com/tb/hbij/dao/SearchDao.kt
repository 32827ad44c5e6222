/*
 * Room DAO for the search_entity table. It offers suspend insert, update and delete, blocking
 * newest-first listings, and lookup or removal by name.
 */
package com.tb.hbij.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tb.hbij.entity.SearchHistoryBean

@Dao
interface SearchDao {
    /**
     * REPLACE means that re-inserting an entry whose primary key already exists overwrites the old
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: SearchHistoryBean)

    @Update
    suspend fun update(entry: SearchHistoryBean)

    @Delete
    suspend fun delete(entry: SearchHistoryBean)
    /**
     * This runs synchronously on the caller's thread and keeps only the 30 most recent entries by
     * time.
     */
    @Query("select * from search_entity ORDER BY time DESC LIMIT 30")
    fun getRecent(): List<SearchHistoryBean>
    @Query("select * from search_entity ORDER BY time DESC")
    fun getAll(): List<SearchHistoryBean>

    @Query("DELETE FROM search_entity")
    suspend fun deleteAll()


    /**
     * Returns how many rows were deleted, which is 0 when the name is absent.
     */
    @Query("DELETE FROM search_entity WHERE name = :name")
    suspend fun deleteByName(name: String): Int


    /**
     * Returns null when no row has this name.
     */
    @Query("SELECT * FROM search_entity WHERE name = :name")
    suspend fun getByName(name: String): SearchHistoryBean?
}
