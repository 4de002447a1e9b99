/*
 * Hands one pulled rejected-log entity to the manager's DAO insert and returns the Long that
 * insertRejectedLog yields.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidRejectedLogEntity

/**
 * 将拉取到的记录写入本地数据库。
 */
internal class PullRejectedLogInserter(private val manager: KidSyncManager) : suspend (KidRejectedLogEntity) -> Long {
    override suspend fun invoke(entity: KidRejectedLogEntity) = manager.kidDao.insertRejectedLog(entity)
}
