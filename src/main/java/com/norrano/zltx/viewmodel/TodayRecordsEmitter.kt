/*
 * Stores each list of today's records and marks records as loaded on the first emission that
 * arrives while a child is selected; this file only ever sets that flag to true.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidRecordEntity
import kotlinx.coroutines.flow.FlowCollector

class TodayRecordsEmitter(private val viewModel: KidViewModel) : FlowCollector<List<KidRecordEntity>> {
    override suspend fun emit(list: List<KidRecordEntity>) {
        viewModel._todayRecords.value = list
        if (viewModel._selectedChildId.value != null && !viewModel._recordsLoaded.value) {
            viewModel._recordsLoaded.value = true
        }
    }
}
