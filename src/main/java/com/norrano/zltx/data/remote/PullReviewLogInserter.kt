/*
 * Hands one pulled review-log entity to the manager's DAO insert and returns the Long that
 * insertReviewLog yields.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidReviewLogEntity

/**
 * 将拉取到的记录写入本地数据库。
 */
internal class PullReviewLogInserter(private val manager: KidSyncManager) : suspend (KidReviewLogEntity) -> Long {
    override suspend fun invoke(entity: KidReviewLogEntity) = manager.kidDao.insertReviewLog(entity)
}
