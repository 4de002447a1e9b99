/*
 * Room access to time_capsules and their capsule_history rows. Flows drive live lists that skip
 * rows flagged deleted: pending capsules sorted by openDate, opened ones by openedAt, and history
 * by actionDate. The suspend queries serve one-shot reads and change scans. The updates set flags
 * or fields in place rather than removing rows. Capsule timestamps are passed as strings while
 * history timestamps are longs, so callers must supply the matching form.
 */
package com.norrano.zltx.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeCapsuleDao {

    @Query("SELECT * FROM time_capsules WHERE isOpened = 0 AND deleted = 0 ORDER BY openDate ASC")
    fun getPendingFlow(): Flow<List<TimeCapsuleEntity>>

    @Query("SELECT * FROM time_capsules WHERE isOpened = 1 AND deleted = 0 ORDER BY openedAt DESC")
    fun getOpenedFlow(): Flow<List<TimeCapsuleEntity>>

    @Query("SELECT * FROM time_capsules WHERE eventId = :eventId AND deleted = 0 LIMIT 1")
    fun getByEventId(eventId: Long): Flow<TimeCapsuleEntity?>

    /**
     * Has no deleted filter, so soft-deleted capsules are still returned.
     */
    @Query("SELECT * FROM time_capsules WHERE id = :id LIMIT 1")
    fun getById(id: Long): Flow<TimeCapsuleEntity?>

    /**
     * Like getById, returns the capsule even when it is flagged deleted.
     */
    @Query("SELECT * FROM time_capsules WHERE id = :id LIMIT 1")
    suspend fun getByIdSync(id: Long): TimeCapsuleEntity?

    @Query("SELECT * FROM time_capsules WHERE isOpened = 0 AND deleted = 0")
    suspend fun getActiveForReschedule(): List<TimeCapsuleEntity>

    /**
     * Returns every capsule, opened and deleted ones included.
     */
    @Query("SELECT * FROM time_capsules")
    suspend fun getAllSync(): List<TimeCapsuleEntity>

    /**
     * since is bound as a string, so which rows count as newer depends on how updatedAt values are
     * written.
     */
    @Query("SELECT * FROM time_capsules WHERE updatedAt > :since")
    suspend fun getChangedSince(since: String): List<TimeCapsuleEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: TimeCapsuleEntity): Long

    @Update
    suspend fun update(entity: TimeCapsuleEntity)

    @Delete
    suspend fun delete(entity: TimeCapsuleEntity)

    @Query("DELETE FROM time_capsules")
    suspend fun deleteAll()

    @Query("UPDATE time_capsules SET isOpened = 1, openedAt = :openedAt, updatedAt = :updatedAt WHERE id = :id")
    suspend fun markAsOpened(id: Long, openedAt: String, updatedAt: String)

    /**
     * Clears the event link on every capsule bound to eventId; the capsules themselves are kept.
     */
    @Query("UPDATE time_capsules SET eventId = NULL WHERE eventId = :eventId")
    suspend fun unbindByEventId(eventId: Long)

    /**
     * Leaves the capsule's history rows untouched; softDeleteHistory flags those separately.
     */
    @Query("UPDATE time_capsules SET deleted = 1, updatedAt = :updatedAt WHERE id = :id")
    suspend fun softDelete(id: Long, updatedAt: String)

    // History
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(history: CapsuleHistoryEntity)

    @Query("SELECT * FROM capsule_history WHERE capsuleId = :capsuleId AND deleted = 0 ORDER BY actionDate DESC")
    fun getHistory(capsuleId: Long): Flow<List<CapsuleHistoryEntity>>

    /**
     * Skips flagged rows, whereas getHistoryChangedSince returns them too.
     */
    @Query("SELECT * FROM capsule_history WHERE deleted = 0")
    suspend fun getAllHistorySync(): List<CapsuleHistoryEntity>

    @Query("SELECT * FROM capsule_history WHERE updatedAt > :since")
    suspend fun getHistoryChangedSince(since: Long): List<CapsuleHistoryEntity>

    @Query("UPDATE capsule_history SET deleted = 1, updatedAt = :updatedAt WHERE capsuleId = :capsuleId")
    suspend fun softDeleteHistory(capsuleId: Long, updatedAt: Long)

    @Query("DELETE FROM capsule_history")
    suspend fun deleteAllHistory()
}
