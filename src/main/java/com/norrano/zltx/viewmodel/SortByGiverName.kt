/*
 * Orders records by giverName ascending in natural order, which is case-sensitive, so "Zed"
 * precedes "amy".
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiftRecordEntity

import kotlin.comparisons.compareValues

internal class SortByGiverName : Comparator<GiftRecordEntity> {
    override fun compare(a: GiftRecordEntity, b: GiftRecordEntity): Int {
        return compareValues(a.giverName, b.giverName)
    }
}
