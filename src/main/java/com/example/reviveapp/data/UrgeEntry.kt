/*
 * One logged urge stored as a row of urge_entries; id 0 lets Room assign the key on insert, and
 * timestamp defaults to creation time in epoch milliseconds.
 */
package com.example.reviveapp.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "urge_entries")
data class UrgeEntry(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val timestamp: Long = System.currentTimeMillis(),
    val intensity: Int,
    val trigger: String,
    val location: String = "",
    val mood: String = "",
    val notes: String = "",
    val copingStrategiesUsed: String = "",
    val wasSuccessful: Boolean = true,
    val duration: Int = 0
)
