/*
 * One row of streak_history. The default id of 0 makes Room generate the key on insert.
 */
package com.example.reviveapp.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "streak_history")
data class StreakRecord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val startDate: Long,
    val endDate: Long?,
    val durationDays: Int,
    val wasSuccessful: Boolean
)
