/*
 * Keeps one row per package, since packageName is the primary key. addedDate defaults to
 * construction time.
 */
package com.example.reviveapp.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "blocked_apps")
data class BlockedApp(
    @PrimaryKey val packageName: String,
    val appName: String,
    val category: String,
    val isBlocked: Boolean = true,
    val addedDate: Long = System.currentTimeMillis()
)
