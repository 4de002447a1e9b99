/*
 * Hands one pulled savings entity to the manager's DAO insert and returns the Long that
 * insertSavings yields.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidSavingsEntity

/**
 * 将拉取到的记录写入本地数据库。
 */
internal class PullSavingsInserter(private val manager: KidSyncManager) : suspend (KidSavingsEntity) -> Long {
    override suspend fun invoke(entity: KidSavingsEntity) = manager.kidDao.insertSavings(entity)
}
