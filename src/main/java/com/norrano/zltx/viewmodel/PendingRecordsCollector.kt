package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidFamilyEntity
import kotlinx.coroutines.flow.FlowCollector

/** 가족의 검토 대기 기록과 이력 기록을 차례로 구독한다. */
class PendingRecordsCollector(private val viewModel: KidViewModel) : FlowCollector<KidFamilyEntity?> {
    override suspend fun emit(fam: KidFamilyEntity?) {
        // A null family returns at once and leaves both record lists untouched.
        val fid = fam?.id ?: return
        // collect suspends until this flow completes, and only then does the history collection
        // below start.
        viewModel.kidDao.getPendingRecords(fid).collect(PendingRecordsEmitter(viewModel))
        viewModel.kidDao.getHistoryRecords(fid).collect(HistoryRecordsEmitter(viewModel))
    }
}
