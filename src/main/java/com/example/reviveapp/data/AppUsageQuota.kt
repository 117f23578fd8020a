package com.example.reviveapp.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * usedMinutesToday starts at zero and lastResetDate defaults to creation time in epoch millis.
 */
@Entity(tableName = "usage_quota")
data class AppUsageQuota(
    @PrimaryKey val packageName: String,
    val dailyQuotaMinutes: Int,
    val usedMinutesToday: Int = 0,
    val lastResetDate: Long = System.currentTimeMillis(),
    val isActive: Boolean = true
)
