package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidFamilyEntity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** 가족의 검토 대기 기록과 이력 기록을 차례로 구독한다. */
class PendingRecordsCollector(private val viewModel: KidViewModel) : FlowCollector<KidFamilyEntity?> {
    override suspend fun emit(fam: KidFamilyEntity?) {
        // A null family returns at once and leaves both record lists untouched.
        val fid = fam?.id ?: return
        // Neither flow completes, so each is collected in its own child coroutine.
        coroutineScope {
            launch { viewModel.kidDao.getPendingRecords(fid).collect(PendingRecordsEmitter(viewModel)) }
            launch { viewModel.kidDao.getHistoryRecords(fid).collect(HistoryRecordsEmitter(viewModel)) }
        }
    }
}
