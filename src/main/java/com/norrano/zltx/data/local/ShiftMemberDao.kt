/*
 * Reads and writes the members of shift groups in Room. The list and count queries skip rows
 * flagged deleted, but getById and getChangedSince also return them, so a caller reading changes
 * by updatedAt sees soft deletions too. deleteByGroup only flags rows, while delete and deleteAll
 * remove them.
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
interface ShiftMemberDao {
    /**
     * Emits a fresh list after each change to the table. Equal sortOrder values fall back to id,
     * so their order stays fixed.
     */
    @Query("SELECT * FROM shift_members WHERE groupId = :groupId AND deleted = 0 ORDER BY sortOrder, id")
    fun getByGroupFlow(groupId: Long): Flow<List<ShiftMemberEntity>>

    @Query("SELECT * FROM shift_members WHERE groupId = :groupId AND deleted = 0 ORDER BY sortOrder, id")
    suspend fun getByGroup(groupId: Long): List<ShiftMemberEntity>

    @Query("SELECT * FROM shift_members WHERE deleted = 0")
    suspend fun getAll(): List<ShiftMemberEntity>

    @Query("SELECT * FROM shift_members WHERE id = :id")
    suspend fun getById(id: Long): ShiftMemberEntity?

    @Query("SELECT * FROM shift_members WHERE updatedAt > :since")
    suspend fun getChangedSince(since: Long): List<ShiftMemberEntity>

    @Query("SELECT COUNT(*) FROM shift_members WHERE groupId = :groupId AND deleted = 0")
    suspend fun getCountByGroup(groupId: Long): Int

    /**
     * REPLACE drops any row with the same primary key before inserting; the new row id is
     * returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(member: ShiftMemberEntity): Long

    @Update
    suspend fun update(member: ShiftMemberEntity)

    /**
     * The Julian day number minus the Unix epoch's Julian day, times 86400000, gives UTC
     * milliseconds, the unit System.currentTimeMillis uses, so these rows pass the updatedAt >
     * since filter.
     */
    @Query("UPDATE shift_members SET deleted = 1, updatedAt = CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER) WHERE groupId = :groupId")
    suspend fun deleteByGroup(groupId: Long)

    @Delete
    suspend fun delete(member: ShiftMemberEntity)

    @Query("DELETE FROM shift_members")
    suspend fun deleteAll()
}
