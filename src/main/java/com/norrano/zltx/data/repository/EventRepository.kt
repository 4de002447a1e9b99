/*
 * Forwards each event query and change directly to the injected EventDao with no logic of its own.
 * List reads return the DAO's Flows unchanged, while single reads, counts and writes are suspend
 * calls that need a coroutine.
 */
package com.norrano.zltx.data.repository

import com.norrano.zltx.data.local.EventDao
import com.norrano.zltx.data.local.EventEntity
import kotlinx.coroutines.flow.Flow

class EventRepository(private val eventDao: EventDao) {
    fun getAllActiveEvents(): Flow<List<EventEntity>> = eventDao.getAllActive()
    fun getAllArchivedEvents(): Flow<List<EventEntity>> = eventDao.getAllArchived()
    fun getActiveByCategory(categoryId: Long): Flow<List<EventEntity>> = eventDao.getByCategoryActive(categoryId)
    fun getArchivedByCategory(categoryId: Long): Flow<List<EventEntity>> = eventDao.getByCategoryArchived(categoryId)
    suspend fun getActiveCount(): Int = eventDao.getActiveCount()
    suspend fun getEventById(id: Long): EventEntity? = eventDao.getById(id)
    /**
     * Returns the Long that the DAO's insert yields, unchanged.
     */
    suspend fun insertEvent(event: EventEntity): Long = eventDao.insert(event)
    suspend fun updateEvent(event: EventEntity) { eventDao.update(event) }
    suspend fun deleteEvent(event: EventEntity) { eventDao.delete(event) }
    suspend fun deleteEventById(id: Long) { eventDao.deleteById(id) }
    /**
     * Archiving and restoring take only an id, so callers need not load the EventEntity first.
     */
    suspend fun archiveEvent(id: Long) { eventDao.archiveById(id) }
    suspend fun restoreEvent(id: Long) { eventDao.restoreById(id) }
    suspend fun togglePin(id: Long, pinned: Boolean) { eventDao.updatePin(id, pinned) }
}
