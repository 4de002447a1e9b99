/*
 * Declares category storage: an observable Flow of all categories, a one-shot suspend list,
 * insert, update, soft delete by id, change lookup and full wipe.
 */
package com.norrano.zltx.data.local

import kotlinx.coroutines.flow.Flow

interface CategoryDao {
    fun getAll(): Flow<List<CategoryEntity>>

    suspend fun getAllSync(): List<CategoryEntity>

    suspend fun insert(category: CategoryEntity)

    suspend fun update(category: CategoryEntity)

    /**
     * now defaults to the current time when the caller omits it.
     */
    suspend fun softDelete(id: Long, now: Long = System.currentTimeMillis())

    suspend fun getChangedSince(since: Long): List<CategoryEntity>

    suspend fun deleteAll()
}
