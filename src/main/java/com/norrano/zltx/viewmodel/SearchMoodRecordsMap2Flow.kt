/*
 * Turns a flow of MoodRecordEntity lists into MoodRecord lists; every collect call subscribes
 * upstream through a fresh SearchMoodRecordsMap2Collector that converts each emitted list.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.MoodRecordEntity
import com.norrano.zltx.model.MoodRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchMoodRecordsMap2Flow(
    private val `$this_unsafeFlow`: Flow<List<MoodRecordEntity>>
) : Flow<List<MoodRecord>> {

    override suspend fun collect(collector: FlowCollector<List<MoodRecord>>) {
        this.`$this_unsafeFlow`.collect(SearchMoodRecordsMap2Collector(collector))
    }
}
