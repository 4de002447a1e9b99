/*
 * Gives a copy of a rejected-log entity with its id set to the given value.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidRejectedLogEntity

/**
 * 返回把 id 换成给定值的副本。
 */
internal object PullRejectedLogCopier : (KidRejectedLogEntity, Long) -> KidRejectedLogEntity {
    override fun invoke(entity: KidRejectedLogEntity, id: Long) = entity.copy(id = id)
}
