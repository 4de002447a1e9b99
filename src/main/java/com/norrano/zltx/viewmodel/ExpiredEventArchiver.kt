package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.Event

/**
 * For every event in the given list flagged isArchived, archives it by id using its archivedAt, or
 * the current time if none. It then marks "events" dirty for sync once per such event.
 */
class ExpiredEventArchiver(private val newList: List<Event>, private val model: MainViewModel) {
    suspend fun archive() {
        for (event in newList) {
            if (event.isArchived) {
                val ts = event.archivedAt
                model.eventDao.archiveById(event.id, ts ?: System.currentTimeMillis())
                model.syncRepository.markDirty("events")
            }
        }
    }
}
