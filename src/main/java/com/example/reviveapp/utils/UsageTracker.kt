package com.example.reviveapp.utils

import android.app.usage.UsageStatsManager
import android.content.Context
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.AppUsageQuota
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tracks app usage and enforces daily quotas
 */
class UsageTracker(private val context: Context) {

    private val database = AppDatabase.getInstance(context)
    private val usageQuotaDao = database.usageQuotaDao()

    /**
     * Get today's usage time for a specific app in minutes
     */
    suspend fun getTodayUsageMinutes(packageName: String): Int {
        return withContext(Dispatchers.IO) {
            try {
                val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) 
                    // A missing service and any exception below both yield 0, which callers cannot
                    // tell apart from no usage.
                    as? UsageStatsManager ?: return@withContext 0

                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                
                val startTime = calendar.timeInMillis
                val endTime = System.currentTimeMillis()

                val stats = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY,
                    startTime,
                    endTime
                )

                // Every bucket of the package that starts today is counted; one that started
                // before midnight also holds yesterday's time and is left out. A null result
                // counts as zero. Whole minutes are truncated, so 119,999 ms gives 1 minute.
                val usageMillis = stats?.filter { it.packageName == packageName && it.firstTimeStamp >= startTime }
                    ?.sumOf { it.totalTimeInForeground } ?: 0L
                
                // Convert milliseconds to minutes
                (usageMillis / 1000 / 60).toInt()
            } catch (e: Exception) {
                0
            }
        }
    }

    /**
     * Check if an app has exceeded its daily quota
     * @return true if quota is exceeded, false otherwise
     */
    suspend fun hasExceededQuota(packageName: String): Boolean {
        return withContext(Dispatchers.IO) {
            // A package with no stored quota, or an inactive one, is never reported as exceeded.
            val quota = usageQuotaDao.getQuota(packageName) ?: return@withContext false
            
            if (!quota.isActive) {
                return@withContext false
            }

            // Check if we need to reset the quota (new day)
            val todayStart = getTodayStartTime()
            // The first check after midnight only stores the reset and reports not exceeded.
            // Today's usage is first read and compared on the next call.
            if (quota.lastResetDate < todayStart) {
                // Reset for new day
                usageQuotaDao.update(quota.copy(usedMinutesToday = 0, lastResetDate = todayStart))
                return@withContext false
            }

            // Get current usage
            val usedMinutes = getTodayUsageMinutes(packageName)
            
            // Update the usage in database
            usageQuotaDao.update(quota.copy(usedMinutesToday = usedMinutes))
            
            // Check if exceeded
            usedMinutes >= quota.dailyQuotaMinutes
        }
    }

    /**
     * Get remaining quota time for an app in minutes
     * @return remaining minutes, or -1 if no quota is set
     */
    suspend fun getRemainingQuotaMinutes(packageName: String): Int {
        return withContext(Dispatchers.IO) {
            // -1 means no quota row exists. Inactive quotas still return a value.
            val quota = usageQuotaDao.getQuota(packageName) ?: return@withContext -1
            val usedMinutes = getTodayUsageMinutes(packageName)
            // The result is clamped at zero, so 45 minutes used of a 30-minute quota gives 0, not
            // -15.
            maxOf(0, quota.dailyQuotaMinutes - usedMinutes)
        }
    }

    /**
     * Set or update a daily quota for an app
     */
    suspend fun setQuota(packageName: String, dailyMinutes: Int) {
        withContext(Dispatchers.IO) {
            val existing = usageQuotaDao.getQuota(packageName)
            if (existing != null) {
                // Existing usedMinutes and lastResetDate are kept, and a disabled quota is
                // switched back on.
                usageQuotaDao.update(existing.copy(
                    dailyQuotaMinutes = dailyMinutes,
                    isActive = true
                ))
            } else {
                usageQuotaDao.insert(
                    AppUsageQuota(
                        packageName = packageName,
                        dailyQuotaMinutes = dailyMinutes,
                        usedMinutesToday = 0,
                        lastResetDate = getTodayStartTime(),
                        isActive = true
                    )
                )
            }
        }
    }

    /**
     * Remove quota tracking for an app
     */
    suspend fun removeQuota(packageName: String) {
        withContext(Dispatchers.IO) {
            val quota = usageQuotaDao.getQuota(packageName)
            if (quota != null) {
                usageQuotaDao.delete(quota)
            }
        }
    }

    /**
     * Reset all daily quotas
     */
    suspend fun resetAllQuotas() {
        withContext(Dispatchers.IO) {
            val todayStart = getTodayStartTime()
            usageQuotaDao.resetDailyUsage(todayStart - 1, todayStart)
        }
    }

    /**
     * Get usage statistics for multiple apps
     * @return Map of package name to used minutes
     */
    suspend fun getUsageStatsForApps(packageNames: List<String>): Map<String, Int> {
        return withContext(Dispatchers.IO) {
            // Each package triggers its own usage-stats query.
            packageNames.associateWith { packageName ->
                getTodayUsageMinutes(packageName)
            }
        }
    }

    /**
     * Get all active quotas
     */
    suspend fun getAllActiveQuotas(): List<AppUsageQuota> {
        return withContext(Dispatchers.IO) {
            usageQuotaDao.getAllActiveQuotas()
        }
    }

    /**
     * Get quota info for display (remaining time, percentage used, etc.)
     */
    suspend fun getQuotaInfo(packageName: String): QuotaInfo? {
        return withContext(Dispatchers.IO) {
            val quota = usageQuotaDao.getQuota(packageName) ?: return@withContext null
            val usedMinutes = getTodayUsageMinutes(packageName)
            val remainingMinutes = maxOf(0, quota.dailyQuotaMinutes - usedMinutes)
            // The guard avoids dividing by a zero quota. The value is not capped, so 45 of 30
            // minutes gives 150f.
            val percentageUsed = if (quota.dailyQuotaMinutes > 0) {
                (usedMinutes.toFloat() / quota.dailyQuotaMinutes) * 100f
            } else {
                0f
            }

            // The >= comparison counts reaching the quota exactly as exceeded, the same as in
            // hasExceededQuota.
            QuotaInfo(
                packageName = packageName,
                dailyQuotaMinutes = quota.dailyQuotaMinutes,
                usedMinutes = usedMinutes,
                remainingMinutes = remainingMinutes,
                percentageUsed = percentageUsed,
                isExceeded = usedMinutes >= quota.dailyQuotaMinutes
            )
        }
    }

    data class QuotaInfo(
        val packageName: String,
        val dailyQuotaMinutes: Int,
        val usedMinutes: Int,
        val remainingMinutes: Int,
        val percentageUsed: Float,
        val isExceeded: Boolean
    )

    companion object {
        /**
         * Format minutes to human-readable time (e.g., "1h 30m" or "45m")
         */
        fun formatMinutesToTime(minutes: Int): String {
            // For example, 90 gives "1h 30m", 120 gives "2h" and 0 gives "0m".
            val hours = minutes / 60
            val mins = minutes % 60
            return when {
                hours > 0 && mins > 0 -> "${hours}h ${mins}m"
                hours > 0 -> "${hours}h"
                else -> "${mins}m"
            }
        }

        /**
         * Get today's midnight timestamp
         */
        fun getTodayStartTime(): Long {
            // Midnight is taken in the device's default time zone, the same as in
            // getTodayUsageMinutes.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }
    }
}
