/*
 * Reads and writes named shift patterns, each tied to a group and a member, in Room. The list
 * queries skip rows flagged deleted, while getById and getChangedSince also return them.
 * deleteByGroup flags a group's patterns and stamps the current time; delete and deleteAll remove
 * rows.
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
interface ShiftPatternDao {
    /**
     * There is no ORDER BY, so the row order is left to SQLite.
     */
    @Query("SELECT * FROM shift_patterns WHERE groupId = :groupId AND deleted = 0")
    fun getByGroupFlow(groupId: Long): Flow<List<ShiftPatternEntity>>

    @Query("SELECT * FROM shift_patterns WHERE groupId = :groupId AND deleted = 0")
    suspend fun getByGroup(groupId: Long): List<ShiftPatternEntity>

    /**
     * Both ids must match, so a member id from another group yields an empty list.
     */
    @Query("SELECT * FROM shift_patterns WHERE groupId = :groupId AND memberId = :memberId AND deleted = 0")
    suspend fun getByMember(groupId: Long, memberId: Long): List<ShiftPatternEntity>

    @Query("SELECT * FROM shift_patterns WHERE deleted = 0")
    suspend fun getAll(): List<ShiftPatternEntity>

    @Query("SELECT * FROM shift_patterns WHERE id = :id")
    suspend fun getById(id: Long): ShiftPatternEntity?

    @Query("SELECT * FROM shift_patterns WHERE updatedAt > :since")
    suspend fun getChangedSince(since: Long): List<ShiftPatternEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pattern: ShiftPatternEntity): Long

    @Update
    suspend fun update(pattern: ShiftPatternEntity)

    /**
     * The same epoch-millisecond expression as the member DAO is used, so flagged patterns show up
     * in getChangedSince.
     */
    @Query("UPDATE shift_patterns SET deleted = 1, updatedAt = CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER) WHERE groupId = :groupId")
    suspend fun deleteByGroup(groupId: Long)

    @Delete
    suspend fun delete(pattern: ShiftPatternEntity)

    @Query("DELETE FROM shift_patterns")
    suspend fun deleteAll()
}
