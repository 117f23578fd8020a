/*
 * Records one block event per row. An id of 0 lets Room assign the next key, and timestamp
 * defaults to construction time.
 */
package com.example.reviveapp.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "block_events")
data class BlockEvent(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long = System.currentTimeMillis(),
    val packageName: String,
    val category: String,
    val blockMode: String,
    val wasOverridden: Boolean = false
)
