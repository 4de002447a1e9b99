/*
 * Room access to shift groups. The list read, the Flow and the count queries skip rows flagged
 * deleted, while getById and getChangedSince return them. softDeleteById only sets the flag and
 * stamps updatedAt, so a later getChangedSince call returns the group. delete, deleteById and
 * deleteAll remove rows, and the foreign key on shift_definitions takes the group's definitions
 * with them.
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
interface ShiftGroupDao {
    @Query("SELECT * FROM shift_groups WHERE deleted = 0 ORDER BY sortOrder")
    suspend fun getAll(): List<ShiftGroupEntity>

    /** An existing id (a row pulled again by sync) replaces that row; id 0 lets Room generate one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(group: ShiftGroupEntity): Long

    @Update
    suspend fun update(group: ShiftGroupEntity)

    @Delete
    suspend fun delete(group: ShiftGroupEntity)

    @Query("SELECT * FROM shift_groups WHERE id = :id")
    suspend fun getById(id: Long): ShiftGroupEntity?

    @Query("UPDATE shift_groups SET deleted = 1, updatedAt = :timestamp WHERE id = :id")
    suspend fun softDeleteById(id: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * Physical removal: the group's definitions go too by cascade, even if the group was already
     * soft-deleted.
     */
    @Query("DELETE FROM shift_groups WHERE id = :groupId")
    suspend fun deleteById(groupId: Long)

    @Query("DELETE FROM shift_groups")
    suspend fun deleteAll()

    /**
     * Checks only the definitions' own flag, so a soft-deleted group still reports its live
     * definitions.
     */
    @Query("SELECT COUNT(*) FROM shift_definitions WHERE groupId = :groupId AND deleted = 0")
    suspend fun getDefinitionCount(groupId: Long): Int

    /**
     * Like getDefinitionCount, this counts only member rows not flagged deleted.
     */
    @Query("SELECT COUNT(*) FROM shift_members WHERE groupId = :groupId AND deleted = 0")
    suspend fun getMemberCount(groupId: Long): Int

    @Query("SELECT * FROM shift_groups WHERE deleted = 0 ORDER BY sortOrder")
    fun getAllFlow(): Flow<List<ShiftGroupEntity>>

    /**
     * Strictly newer than since; soft-deleted groups are included.
     */
    @Query("SELECT * FROM shift_groups WHERE updatedAt > :since")
    suspend fun getChangedSince(since: Long): List<ShiftGroupEntity>
}
