/*
 * Defines the Room database that holds the six entity tables and hands out one DAO per table. It
 * is built lazily as a single shared instance per process. Callers go through getInstance and then
 * its DAO accessors.
 */
package com.example.reviveapp.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        UrgeEntry::class,
        StreakRecord::class,
        BlockedApp::class,
        AppUsageQuota::class,
        BlockEvent::class,
        BlocklistItemEntity::class
    ],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun urgeDao(): UrgeDao
    abstract fun streakDao(): StreakDao
    abstract fun blockedAppsDao(): BlockedAppsDao
    abstract fun usageQuotaDao(): UsageQuotaDao
    abstract fun eventLogDao(): EventLogDao
    abstract fun blocklistDao(): BlocklistDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        
        /**
         * Uses double-checked locking: the volatile read skips the lock once the database exists.
         * Building from the application context keeps no Activity alive.
         */
        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock
                INSTANCE?.let { return it }
                // If the version is raised without a migration, Room drops and recreates all
                // tables, which erases stored data.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "revive_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
