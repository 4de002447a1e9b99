/*
 * Inserts one subject config entity through the sync manager's kidDao, returning its Long.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidSubjectConfigEntity

internal class SubjectConfigInsert(private val syncManager: KidSyncManager) {
    suspend operator fun invoke(x: KidSubjectConfigEntity): Long = syncManager.kidDao.insertSubjectConfig(x)
}
