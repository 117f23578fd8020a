/*
 * Room data access for the urge_entries table, with suspend functions that insert, change and
 * delete rows and read them back newest first by timestamp. Each time-window query takes a lower
 * bound in the same units as timestamp and keeps rows at or after it. deleteOldUrges removes rows
 * strictly before its cutoff, so a row exactly at the cutoff survives.
 */
package com.example.reviveapp.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface UrgeDao {
    @Insert
    suspend fun insert(urge: UrgeEntry): Long

    @Update
    suspend fun update(urge: UrgeEntry)

    @Delete
    suspend fun delete(urge: UrgeEntry)

    @Query("DELETE FROM urge_entries")
    suspend fun deleteAll()

    @Query("SELECT * FROM urge_entries ORDER BY timestamp DESC LIMIT :limit")
    suspend fun getRecentUrges(limit: Int): List<UrgeEntry>

    @Query("SELECT * FROM urge_entries WHERE timestamp >= :startTime ORDER BY timestamp DESC")
    suspend fun getUrgesSince(startTime: Long): List<UrgeEntry>

    @Query("DELETE FROM urge_entries WHERE timestamp < :cutoffTime")
    suspend fun deleteOldUrges(cutoffTime: Long)

    @Query("SELECT COUNT(*) FROM urge_entries WHERE timestamp >= :startTime")
    suspend fun getCountSince(startTime: Long): Int

    /**
     * Room stores Boolean as an integer, so 1 selects successful entries.
     */
    @Query("SELECT COUNT(*) FROM urge_entries WHERE timestamp >= :startTime AND wasSuccessful = 1")
    suspend fun getSuccessfulCountSince(startTime: Long): Int

    /**
     * Groups by exact trigger text, so triggers spelled differently are counted apart; the count
     * alias must match TriggerCount's field for Room to map each row.
     */
    @Query("SELECT trigger, COUNT(*) as count FROM urge_entries WHERE timestamp >= :startTime GROUP BY trigger ORDER BY count DESC LIMIT :limit")
    suspend fun getTopTriggersSince(startTime: Long, limit: Int): List<TriggerCount>

    /**
     * AVG over no rows gives NULL, hence the nullable result when the window is empty.
     */
    @Query("SELECT AVG(intensity) FROM urge_entries WHERE timestamp >= :startTime")
    suspend fun getAverageIntensitySince(startTime: Long): Float?

    @Query("SELECT * FROM urge_entries ORDER BY timestamp DESC")
    suspend fun getAllUrges(): List<UrgeEntry>
}
