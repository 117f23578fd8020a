/*
 * Reads and writes blocked_apps rows, matched by packageName.
 */
package com.example.reviveapp.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BlockedAppsDao {
    /**
     * REPLACE overwrites any existing row with the same packageName instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(app: BlockedApp)

    @Update
    suspend fun update(app: BlockedApp)

    @Delete
    suspend fun delete(app: BlockedApp)

    /**
     * Room stores Booleans as 0 or 1, so this returns only rows still flagged as blocked.
     */
    @Query("SELECT * FROM blocked_apps WHERE isBlocked = 1")
    suspend fun getAllBlocked(): List<BlockedApp>

    @Query("SELECT * FROM blocked_apps WHERE packageName = :packageName")
    suspend fun getByPackageName(packageName: String): BlockedApp?

    @Query("DELETE FROM blocked_apps")
    suspend fun deleteAll()
}
