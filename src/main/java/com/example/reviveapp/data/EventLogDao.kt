package com.example.reviveapp.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: BlockEvent)

    /**
     * The start bound is inclusive, as in getCountSince, so for the same startTime that count
     * equals this list's size.
     */
    @Query("SELECT * FROM block_events WHERE timestamp >= :startTime ORDER BY timestamp DESC")
    suspend fun getEventsSince(startTime: Long): List<BlockEvent>

    @Query("SELECT COUNT(*) FROM block_events WHERE timestamp >= :startTime")
    suspend fun getCountSince(startTime: Long): Int

    @Query("SELECT * FROM block_events ORDER BY timestamp DESC LIMIT :limit")
    suspend fun getRecent(limit: Int): List<BlockEvent>

    /**
     * Uses strictly less-than, so an event stamped exactly at cutoffTime is kept.
     */
    @Query("DELETE FROM block_events WHERE timestamp < :cutoffTime")
    suspend fun deleteOldEvents(cutoffTime: Long)
}
