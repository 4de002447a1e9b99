/*
 * Room access to the users table: inserts overwrite on key conflict, the newest id counts as the
 * current user, and changes are selected by updatedAt.
 */
package com.norrano.zltx.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserEntity)

    /**
     * Emits null while the table is empty, and emits again whenever the users table changes.
     */
    @Query("SELECT * FROM users ORDER BY id DESC LIMIT 1")
    fun getCurrentUser(): Flow<UserEntity?>

    @Query("DELETE FROM users")
    suspend fun clear()

    /**
     * 取出 updatedAt > since 的所有用户记录
     */
    @Query("SELECT * FROM users WHERE updatedAt > :since")
    suspend fun getChangedSince(since: Long): List<UserEntity>
}
