/*
 * Inserts one reply entity via the sync manager's kidDao, returning its Long.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidReplyEntity

internal class ReplyInsert(private val syncManager: KidSyncManager) {
    suspend operator fun invoke(x: KidReplyEntity): Long = syncManager.kidDao.insertReply(x)
}
