/*
 * Room access to simple_todos. The read queries skip rows flagged deleted and sort by sortOrder,
 * then createdAt. The update queries stamp updatedAt so that getChangedSince picks those rows up.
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
interface SimpleTodoDao {

    @Query("SELECT * FROM simple_todos WHERE deleted = 0 ORDER BY sortOrder ASC, createdAt ASC")
    fun getAll(): Flow<List<SimpleTodoEntity>>

    @Query("SELECT * FROM simple_todos WHERE deleted = 0 ORDER BY sortOrder ASC, createdAt ASC")
    suspend fun getAllSync(): List<SimpleTodoEntity>

    @Query("SELECT * FROM simple_todos WHERE updatedAt > :since")
    suspend fun getChangedSince(since: Long): List<SimpleTodoEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(todo: SimpleTodoEntity): Long

    @Update
    suspend fun update(todo: SimpleTodoEntity)

    @Delete
    suspend fun delete(todo: SimpleTodoEntity)

    /**
     * Removes the row outright, unlike softDeleteById.
     */
    @Query("DELETE FROM simple_todos WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM simple_todos")
    suspend fun deleteAll()

    @Query("UPDATE simple_todos SET isCompleted = :isCompleted, updatedAt = :timestamp WHERE id = :id")
    suspend fun updateCompletion(id: Long, isCompleted: Boolean, timestamp: Long = System.currentTimeMillis())

    /**
     * Only flags the row, which stays in the table and is seen by getChangedSince because
     * updatedAt moves forward.
     */
    @Query("UPDATE simple_todos SET deleted = 1, updatedAt = :timestamp WHERE id = :id")
    suspend fun softDeleteById(id: Long, timestamp: Long = System.currentTimeMillis())
}
