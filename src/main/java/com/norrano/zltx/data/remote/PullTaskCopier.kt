/*
 * Gives a copy of a task entity with its id set to the given value.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidTaskEntity

/**
 * 返回把 id 换成给定值的副本。
 */
internal object PullTaskCopier : (KidTaskEntity, Long) -> KidTaskEntity {
    override fun invoke(entity: KidTaskEntity, id: Long) = entity.copy(id = id)
}
