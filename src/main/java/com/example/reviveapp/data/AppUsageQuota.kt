/*
 * Stores one daily minute quota per package. usedMinutesToday and lastResetDate live in columns
 * named usedTimeToday and lastUpdated, so raw queries must use those names.
 */
package com.example.reviveapp.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_usage_quotas")
data class AppUsageQuota(
    @PrimaryKey val packageName: String,
    val dailyQuotaMinutes: Int,
    @ColumnInfo(name = "usedTimeToday") val usedMinutesToday: Int = 0,
    @ColumnInfo(name = "lastUpdated") val lastResetDate: Long = System.currentTimeMillis(),
    val isActive: Boolean = true
)
