package com.example.reviveapp.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for blocklist items
 */
@Entity(tableName = "blocklist_items")
data class BlocklistItemEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val type: String,
    val pattern: String,
    val isEnabled: Boolean = true,
    val addedDate: Long,
    val category: String = "CUSTOM"
)
