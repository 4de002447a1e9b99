/*
 * Adapts a downstream collector of MoodRecord lists to accept MoodRecordEntity lists, converting
 * every element of each emitted list with toRecord before passing it on.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.MoodRecordEntity
import com.norrano.zltx.model.MoodRecord
import com.norrano.zltx.model.toRecord
import kotlinx.coroutines.flow.FlowCollector

class SearchMoodRecordsMap1Collector(
    private val `$tmp_this_searchMoodRecords`: FlowCollector<List<MoodRecord>>
) : FlowCollector<List<MoodRecordEntity>> {

    override suspend fun emit(value: List<MoodRecordEntity>) {
        `$tmp_this_searchMoodRecords`.emit(value.map { it.toRecord() })
    }
}
