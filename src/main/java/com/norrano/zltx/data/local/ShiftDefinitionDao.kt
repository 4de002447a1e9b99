/*
 * Room access to shift definitions: suspend reads and writes, a Flow over one group's rows, and a
 * query of rows changed after a time. The group reads and the count skip rows flagged deleted.
 * getAll, getById and getChangedSince also return flagged rows. The deletes here remove rows
 * outright.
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
interface ShiftDefinitionDao {
    @Query("SELECT * FROM shift_definitions WHERE groupId = :groupId AND deleted = 0 ORDER BY sortOrder")
    suspend fun getByGroup(groupId: Long): List<ShiftDefinitionEntity>

    /**
     * Unlike getByGroup, this includes soft-deleted rows of every group.
     */
    @Query("SELECT * FROM shift_definitions ORDER BY sortOrder")
    suspend fun getAll(): List<ShiftDefinitionEntity>

    /** An existing id (a row pulled again by sync) replaces that row; id 0 lets Room generate one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(definition: ShiftDefinitionEntity): Long

    @Update
    suspend fun update(definition: ShiftDefinitionEntity)

    @Delete
    suspend fun delete(definition: ShiftDefinitionEntity)

    @Query("SELECT * FROM shift_definitions WHERE id = :id")
    suspend fun getById(id: Long): ShiftDefinitionEntity?

    @Query("SELECT COUNT(*) FROM shift_records WHERE shiftId = :shiftId")
    suspend fun getRecordCountByShift(shiftId: Long): Int

    /**
     * Hard delete, so rows already flagged deleted are removed as well.
     */
    @Query("DELETE FROM shift_definitions WHERE groupId = :groupId")
    suspend fun deleteByGroup(groupId: Long)

    @Query("DELETE FROM shift_definitions")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM shift_definitions WHERE groupId = :groupId AND deleted = 0")
    suspend fun getCountByGroup(groupId: Long): Int

    /**
     * Room re-runs this query and emits a fresh list each time shift_definitions changes.
     */
    @Query("SELECT * FROM shift_definitions WHERE groupId = :groupId AND deleted = 0 ORDER BY sortOrder")
    fun getByGroupFlow(groupId: Long): Flow<List<ShiftDefinitionEntity>>

    /**
     * The comparison is strict, so a row stamped exactly at since is left out; flagged rows are
     * included.
     */
    @Query("SELECT * FROM shift_definitions WHERE updatedAt > :since")
    suspend fun getChangedSince(since: Long): List<ShiftDefinitionEntity>
}
