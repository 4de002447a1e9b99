package com.norrano.zltx.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface TodoDao {
    /**
     * Includes completed and soft-deleted rows, unlike the filtered lists.
     */
    @Query("SELECT * FROM todos ORDER BY dueDate ASC")
    fun getAll(): Flow<List<TodoEntity>>

    @Query("SELECT * FROM todos WHERE isCompleted = 0 AND deleted = 0 ORDER BY dueDate ASC")
    fun getAllUncompleted(): Flow<List<TodoEntity>>

    /**
     * Latest due date first, the reverse of the other lists.
     */
    @Query("SELECT * FROM todos WHERE isCompleted = 1 AND deleted = 0 ORDER BY dueDate DESC")
    fun getAllCompleted(): Flow<List<TodoEntity>>

    /**
     * Keeps completed rows and is read once rather than observed.
     */
    @Query("SELECT * FROM todos WHERE deleted = 0 ORDER BY dueDate ASC")
    suspend fun getAllSync(): List<TodoEntity>

    /**
     * Hidden rows come back even if they are deleted or completed.
     */
    @Query("SELECT * FROM todos WHERE isHidden = 1 ORDER BY dueDate ASC")
    suspend fun getAllHiddenSync(): List<TodoEntity>

    /**
     * A soft-deleted id returns null, just as a missing one does.
     */
    @Query("SELECT * FROM todos WHERE id = :id AND deleted = 0")
    suspend fun getById(id: String): TodoEntity?

    @Query("SELECT * FROM todos WHERE updatedAt > :since")
    suspend fun getChangedSince(since: Long): List<TodoEntity>

    @Query("SELECT * FROM todos WHERE isCompleted = 0 AND deleted = 0 ORDER BY dueDate ASC")
    suspend fun getAllUncompletedSync(): List<TodoEntity>

    // completed=0, snoozedUntil<=now인 항목
    @Query("SELECT * FROM todos WHERE snoozedUntil <= :now AND isCompleted = 0 AND deleted = 0 ORDER BY snoozedUntil ASC")
    suspend fun getExpiredSnoozedTodos(now: Long): List<TodoEntity>

    /**
     * REPLACE overwrites a row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(todo: TodoEntity)

    @Update
    suspend fun update(todo: TodoEntity)

    @Delete
    suspend fun delete(todo: TodoEntity)

    /**
     * completedAt is stored exactly as passed, null included, whatever completed is.
     */
    @Query("UPDATE todos SET isCompleted = :completed, completedAt = :completedAt, updatedAt = :timestamp WHERE id = :id")
    suspend fun updateCompletion(id: String, completed: Boolean, completedAt: Long?, timestamp: Long = System.currentTimeMillis())

    /**
     * Bumping updatedAt lets getChangedSince report the deletion.
     */
    @Query("UPDATE todos SET deleted = 1, updatedAt = :timestamp WHERE id = :id")
    suspend fun softDeleteById(id: String, timestamp: Long = System.currentTimeMillis())

    /**
     * Hard removal by id, without loading the entity first.
     */
    @Query("DELETE FROM todos WHERE id = :id")
    suspend fun deleteById(id: String)

    // 조건 없이 복구 — completed 포함 무조건 덮어씀
    @Query("UPDATE todos SET isCompleted = 0, completedAt = NULL, snoozedUntil = :snoozedUntil, updatedAt = :timestamp WHERE id = :id")
    suspend fun restoreUncompleted(id: String, triggerTime: Long, snoozedUntil: Long, timestamp: Long)

    // 변경되지 않은 항목만 완료 처리 (deleted/completed 배제)
    @Query("UPDATE todos SET isCompleted = 1, completedAt = :completedAt, snoozedUntil = NULL, updatedAt = :timestamp WHERE id = :id AND isCompleted = 0 AND deleted = 0 AND updatedAt <= :triggerTime")
    suspend fun completeIfNotModified(id: String, triggerTime: Long, completedAt: Long, timestamp: Long)

    // snoozedUntil 초기화
    @Query("UPDATE todos SET snoozedUntil = NULL WHERE id = :id")
    suspend fun clearSnoozed(id: String)

    /**
     * Wipes every row, soft-deleted ones included.
     */
    @Query("DELETE FROM todos")
    suspend fun deleteAll()
}
