/*
 * Declares the event store's operations. Reads come as one-shot lists or as flows, split into
 * active and archived sets, optionally by category. Writes cover insert, update and delete of
 * whole events, plus id-based soft delete, restore, pin and archive. It also lists changes made
 * since a time, and can detach a category from its events.
 */
package com.norrano.zltx.data.local

import kotlinx.coroutines.flow.Flow

interface EventDao {

    // ---------- 조회 ----------
    suspend fun getAllSync(): List<EventEntity>

    fun getAllFlow(): Flow<List<EventEntity>>

    suspend fun getById(id: Long): EventEntity?

    fun getByCategoryActive(categoryId: Long): Flow<List<EventEntity>>

    fun getAllActive(): Flow<List<EventEntity>>

    fun getAllArchived(): Flow<List<EventEntity>>

    fun getByCategoryArchived(categoryId: Long): Flow<List<EventEntity>>

    /** 특정 시점 이후 변경분 */
    suspend fun getChangedSince(since: Long): List<EventEntity>

    // ---------- 추가/수정/삭제 ----------
    suspend fun insert(event: EventEntity): Long

    suspend fun update(event: EventEntity)

    suspend fun delete(event: EventEntity)

    // ---------- 삭제/보관/복구/핀 ----------
    suspend fun deleteAll()

    /**
     * Takes only the id, while the soft delete below also takes a timestamp.
     */
    suspend fun deleteById(id: Long)

    /**
     * This and the three calls after it take a timestamp that defaults to the moment of the call.
     * A caller can pass one value to stamp several changes with the same time.
     */
    suspend fun softDeleteById(id: Long, timestamp: Long = System.currentTimeMillis())

    suspend fun restoreById(id: Long, timestamp: Long = System.currentTimeMillis())

    suspend fun updatePin(id: Long, pinned: Boolean, timestamp: Long = System.currentTimeMillis())

    suspend fun archiveById(id: Long, timestamp: Long = System.currentTimeMillis())

    // ---------- 참조 무결성 ----------
    suspend fun clearCategoryFromEvents(categoryId: Long)

    // ---------- 통계 ----------
    suspend fun getActiveCount(): Int
}
