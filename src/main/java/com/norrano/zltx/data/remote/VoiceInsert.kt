/*
 * Inserts one voice message entity through the sync manager's kidDao, returning its Long.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidVoiceMessageEntity

internal class VoiceInsert(private val syncManager: KidSyncManager) {
    suspend operator fun invoke(x: KidVoiceMessageEntity): Long = syncManager.kidDao.insertVoiceMessage(x)
}
