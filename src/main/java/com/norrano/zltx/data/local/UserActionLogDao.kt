/*
 * Room queries on user_action_logs: insert, read newest first by timestamp, and prune old entries.
 */
package com.norrano.zltx.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface UserActionLogDao {
    @Insert
    suspend fun insert(log: UserActionLogEntity)

    @Query("SELECT * FROM user_action_logs WHERE timestamp >= :since ORDER BY timestamp DESC")
    suspend fun getLogsSince(since: Long): List<UserActionLogEntity>

    /**
     * Untargeted logs go after threeMonthsAgo; any log older than oneYearAgo goes regardless of
     * targetType.
     */
    @Query("DELETE FROM user_action_logs WHERE (timestamp < :threeMonthsAgo AND targetType IS NULL) OR timestamp < :oneYearAgo")
    suspend fun cleanOldLogs(threeMonthsAgo: Long, oneYearAgo: Long)

    /**
     * Strictly after since, unlike getLogsSince's inclusive bound.
     */
    @Query("SELECT * FROM user_action_logs WHERE targetType IS NOT NULL AND timestamp > :since ORDER BY timestamp DESC")
    suspend fun getChangedSince(since: Long): List<UserActionLogEntity>
}
