/*
 * Replaces the contents of the passed mutable list with each emitted record list, so it holds only
 * the latest emission.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiftRecordEntity

import kotlinx.coroutines.flow.FlowCollector

internal class CheckDuplicateNameCollector(
    private val allRecords: MutableList<GiftRecordEntity>
) : FlowCollector<List<GiftRecordEntity>> {
    override suspend fun emit(value: List<GiftRecordEntity>) {
        allRecords.clear()
        allRecords.addAll(value)
    }
}
