/*
 * Gives a copy of a savings entity with its id set to the given value.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidSavingsEntity

/**
 * 返回把 id 换成给定值的副本。
 */
internal object PullSavingsCopier : (KidSavingsEntity, Long) -> KidSavingsEntity {
    override fun invoke(entity: KidSavingsEntity, id: Long) = entity.copy(id = id)
}
