package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.MoodRecordEntity
import com.norrano.zltx.model.toRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * On every emission, maps each stored mood record entity with toRecord and sets the resulting list
 * as the model's _moodRecords value.
 */
class MoodRecordsCollector(private val model: MainViewModel) : FlowCollector<List<MoodRecordEntity>> {
    override suspend fun emit(value: List<MoodRecordEntity>) {
        model._moodRecords.value = value.map { it.toRecord() }
    }
}
