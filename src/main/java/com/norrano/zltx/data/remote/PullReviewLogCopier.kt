/*
 * Gives a copy of a review-log entity with its id set to the given value.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidReviewLogEntity

/**
 * 返回把 id 换成给定值的副本。
 */
internal object PullReviewLogCopier : (KidReviewLogEntity, Long) -> KidReviewLogEntity {
    override fun invoke(entity: KidReviewLogEntity, id: Long) = entity.copy(id = id)
}
