/*
 * Orders records by amount, largest first, by swapping the arguments to compareValues; 500 sorts
 * before 200.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiftRecordEntity

import kotlin.comparisons.compareValues

internal class SortByAmountDescending : Comparator<GiftRecordEntity> {
    override fun compare(a: GiftRecordEntity, b: GiftRecordEntity): Int {
        return compareValues(b.amount, a.amount)
    }
}
