/*
 * Stores each emitted list of gift records with their books as the view model's recentRecords,
 * replacing the previous list as is.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiftRecordWithBook
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private class RecentRecordsCollector(
    private val viewModel: GiftViewModel
) : FlowCollector<List<GiftRecordWithBook>> {
    override suspend fun emit(value: List<GiftRecordWithBook>) {
        viewModel.recentRecords = value
    }
}
