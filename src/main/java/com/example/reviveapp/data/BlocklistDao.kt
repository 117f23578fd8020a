/*
 * Manages blocklist_items rows keyed by their string id, with lookups by id or pattern and bulk
 * insert.
 */
package com.example.reviveapp.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BlocklistDao {
    /**
     * Returns rows newest first by addedDate. getAllEnabled below applies no ordering.
     */
    @Query("SELECT * FROM blocklist_items ORDER BY addedDate DESC")
    suspend fun getAll(): List<BlocklistItemEntity>

    @Query("SELECT * FROM blocklist_items WHERE isEnabled = 1")
    suspend fun getAllEnabled(): List<BlocklistItemEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM blocklist_items WHERE id = :id")
    suspend fun getById(id: String): BlocklistItemEntity?

    @Query("SELECT * FROM blocklist_items WHERE pattern = :pattern LIMIT 1")
    suspend fun getByPattern(pattern: String): BlocklistItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: BlocklistItemEntity)

    /**
     * Items whose id is already stored overwrite that row, and new ids are added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<BlocklistItemEntity>)

    /**
     * Update and delete match on id, so an item that is not stored changes nothing.
     */
    @Update
    suspend fun update(item: BlocklistItemEntity)

    @Delete
    suspend fun delete(item: BlocklistItemEntity)

    /**
     * Deleting an absent id removes nothing and raises no error.
     */
    @Query("DELETE FROM blocklist_items WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM blocklist_items")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM blocklist_items WHERE isEnabled = 1")
    suspend fun getEnabledCount(): Int
}
