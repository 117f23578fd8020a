/*
 * Room data access over the streak_history table. Every method suspends, so it is called from a
 * coroutine.
 */
package com.example.reviveapp.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface StreakDao {
    @Query("SELECT * FROM streak_history ORDER BY startDate DESC")
    suspend fun getAll(): List<StreakRecord>

    /**
     * Returns the row with the latest startDate, or null when the table is empty.
     */
    @Query("SELECT * FROM streak_history ORDER BY startDate DESC LIMIT 1")
    suspend fun getCurrentStreak(): StreakRecord?

    @Insert
    suspend fun insert(record: StreakRecord)

    @Update
    suspend fun update(record: StreakRecord)

    @Delete
    suspend fun delete(record: StreakRecord)
}
