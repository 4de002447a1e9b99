/*
 * Hands one pulled family entity to the manager's DAO insert and returns the Long that
 * insertFamily yields.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidFamilyEntity

/**
 * 将拉取到的记录写入本地数据库。
 */
internal class PullFamilyInserter(private val manager: KidSyncManager) : suspend (KidFamilyEntity) -> Long {
    override suspend fun invoke(entity: KidFamilyEntity) = manager.kidDao.insertFamily(entity)
}
