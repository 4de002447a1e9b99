/*
 * Feeds the collector the active-task flow for a child id, or a single empty list when the id is
 * null, so a missing child still produces a list downstream.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidTaskEntity
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ActiveTasksFlatMap(private val viewModel: KidViewModel) {
    suspend fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<List<KidTaskEntity>>,
        id: Long?,
    ) {
        if (id != null) {
            collector.emitAll(viewModel.kidDao.getActiveTasks(id))
        } else {
            collector.emitAll(flowOf(emptyList<KidTaskEntity>()))
        }
    }
}
