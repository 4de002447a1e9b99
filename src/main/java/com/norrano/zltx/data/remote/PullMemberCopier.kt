/*
 * Gives a copy of a member entity with its id set to the given value.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidMemberEntity

/**
 * 返回把 id 换成给定值的副本。
 */
internal object PullMemberCopier : (KidMemberEntity, Long) -> KidMemberEntity {
    override fun invoke(entity: KidMemberEntity, id: Long) = entity.copy(id = id)
}
