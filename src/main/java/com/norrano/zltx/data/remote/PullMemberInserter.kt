/*
 * Hands one pulled member entity to the manager's DAO insert and returns the Long that
 * insertMember yields.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidMemberEntity

/**
 * 将拉取到的记录写入本地数据库。
 */
internal class PullMemberInserter(private val manager: KidSyncManager) : suspend (KidMemberEntity) -> Long {
    override suspend fun invoke(entity: KidMemberEntity) = manager.kidDao.insertMember(entity)
}
