/*
 * Inserts one mistake entity through the sync manager's kidDao, returning its Long.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidMistakeEntity

internal class MistakeInsert(private val syncManager: KidSyncManager) {
    suspend operator fun invoke(x: KidMistakeEntity): Long = syncManager.kidDao.insertMistake(x)
}
