/*
 * Room DAO for the liulan_entity table, with suspend writes and blocking reads that list rows
 * newest first by time.
 */
package com.tb.hbij.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tb.hbij.entity.ScanBean

@Dao
interface ScanDao {
    /**
     * REPLACE overwrites an existing row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: ScanBean)

    @Update
    suspend fun update(entry: ScanBean)

    @Delete
    suspend fun delete(entry: ScanBean)

    /**
     * This is not a suspend function, so it blocks the calling thread, and it returns at most the
     * 300 newest rows.
     */
    @Query("select * from liulan_entity ORDER BY time DESC LIMIT 300")
    fun getRecentEntries(): List<ScanBean>

    @Query("select * from liulan_entity ORDER BY time DESC")
    fun getAll(): List<ScanBean>

    @Query("DELETE FROM liulan_entity")
    suspend fun deleteAll()


    /**
     * Returns the number of rows removed, which is 0 when no title matches.
     */
    @Query("DELETE FROM liulan_entity WHERE title = :title")
    suspend fun deleteByTitle(title: String): Int


    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM liulan_entity WHERE title = :title")
    suspend fun getByTitle(title: String): ScanBean?
}
