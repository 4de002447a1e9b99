/*
 * Writes each emitted list of history records straight into the view model's history-records
 * state, replacing the previous value.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidRecordEntity
import kotlinx.coroutines.flow.FlowCollector

class HistoryRecordsEmitter(private val viewModel: KidViewModel) : FlowCollector<List<KidRecordEntity>> {
    override suspend fun emit(list: List<KidRecordEntity>) {
        viewModel._historyRecords.value = list
    }
}
