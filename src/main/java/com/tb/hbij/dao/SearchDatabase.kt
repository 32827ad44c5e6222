/*
 * Provides a single lazily built Room database for SearchHistoryBean rows and hands out its
 * SearchDao. It is created from the application context under a decoded file name. A volatile
 * field and a synchronized re-check make sure that only one instance is ever assigned.
 */
package com.tb.hbij.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import StringConstants.core.core.core.StringDecoder
import com.tb.hbij.HbijApplication
import com.tb.hbij.entity.SearchHistoryBean

@Database(
    entities = [SearchHistoryBean::class],
    version = 1
)
abstract class SearchDatabase : RoomDatabase() {

    abstract fun getSearchDao(): SearchDao

    companion object {
        /**
         * Volatile makes a write under the lock visible to readers on the unlocked fast path.
         */
        @Volatile
        private var instance: SearchDatabase? = null

        fun getDatabase(): SearchDatabase {
            return instance ?: synchronized(this) {
                // Re-check under the lock before building.
                instance ?: run {
                    // allowMainThreadQueries permits the blocking getRecent and getAll calls on
                    // the main thread. fallbackToDestructiveMigration wipes the search history on
                    // a version change that has no migration.
                    val db = Room.databaseBuilder(
                        HbijApplication.app,

                        SearchDatabase::class.java,

                        StringDecoder.decode("", "")

                    )
                        .allowMainThreadQueries().fallbackToDestructiveMigration()
                        .build()
                    // Caching the instance here means that every later call returns this same
                    // database.
                    instance = db
                    db
                }
            }
        }
    }
}
