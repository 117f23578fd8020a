/*
 * Room access to per-app usage quotas in app_usage_quotas, looked up by package name; an insert
 * that conflicts on a key replaces the existing row.
 */
package com.example.reviveapp.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UsageQuotaDao {
    @Query("SELECT * FROM app_usage_quotas WHERE isActive = 1")
    suspend fun getAllActiveQuotas(): List<AppUsageQuota>

    @Query("SELECT * FROM app_usage_quotas WHERE packageName = :packageName")
    suspend fun getQuota(packageName: String): AppUsageQuota?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(quota: AppUsageQuota)

    @Update
    suspend fun update(quota: AppUsageQuota)

    @Delete
    suspend fun delete(quota: AppUsageQuota)

    @Query("DELETE FROM app_usage_quotas")
    suspend fun deleteAll()

    /**
     * Only rows whose lastUpdated is before cutoffTime are touched; each gets usedTimeToday set to
     * 0 and lastUpdated set to resetTime, and the rest keep their usage.
     */
    @Query("UPDATE app_usage_quotas SET usedTimeToday = 0, lastUpdated = :resetTime WHERE lastUpdated < :cutoffTime")
    suspend fun resetDailyUsage(cutoffTime: Long, resetTime: Long)
}
