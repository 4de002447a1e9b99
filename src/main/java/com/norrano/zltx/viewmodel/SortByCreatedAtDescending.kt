/*
 * Orders records newest first by comparing createdAt with the arguments swapped; equal timestamps
 * compare as zero.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiftRecordEntity

import kotlin.comparisons.compareValues

internal class SortByCreatedAtDescending : Comparator<GiftRecordEntity> {
    override fun compare(a: GiftRecordEntity, b: GiftRecordEntity): Int {
        return compareValues(b.createdAt, a.createdAt)
    }
}
