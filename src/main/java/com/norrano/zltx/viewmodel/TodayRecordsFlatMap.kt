/*
 * Feeds the collector a child's records for viewModel.todayDate, or one empty list when there is
 * no child id. The date is read once, when invoke runs.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidRecordEntity
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class TodayRecordsFlatMap(private val viewModel: KidViewModel) {
    suspend fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<List<KidRecordEntity>>,
        id: Long?,
    ) {
        if (id != null) {
            collector.emitAll(viewModel.kidDao.getRecordsByDate(id, viewModel.todayDate))
        } else {
            collector.emitAll(flowOf(emptyList<KidRecordEntity>()))
        }
    }
}
