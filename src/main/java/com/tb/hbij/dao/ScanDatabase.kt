/*
 * Lazily builds one process-wide Room database for ScanBean rows, using the application context
 * and a decoded file name, and exposes its ScanDao. Double-checked locking on the companion stops
 * concurrent first calls from building two instances.
 */
package com.tb.hbij.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import StringConstants.core.core.core.StringDecoder
import com.tb.hbij.HbijApplication
import com.tb.hbij.entity.ScanBean

@Database(
    entities = [ScanBean::class],
    version = 1
)
abstract class ScanDatabase : RoomDatabase() {

    abstract fun getScanDao(): ScanDao

    companion object {
        /**
         * Volatile, so a thread that reads it outside the lock sees a fully published instance.
         */
        @Volatile
        private var instance: ScanDatabase? = null

        fun getDatabase(): ScanDatabase {
            return instance ?: synchronized(this) {
                // Re-check under the lock before building.
                instance ?: run {
                    // Main-thread queries let the DAO's non-suspend reads run on the UI thread.
                    // The destructive fallback recreates the tables when the version changes and
                    // no migration exists, which discards stored rows.
                    val db = Room.databaseBuilder(
                        HbijApplication.app,

                        ScanDatabase::class.java,

                        StringDecoder.decode("", "")

                    )
                        .allowMainThreadQueries().fallbackToDestructiveMigration()
                        .build()
                    // Stored before returning, so later calls take the lock-free path.
                    instance = db
                    db
                }
            }
        }
    }
}
