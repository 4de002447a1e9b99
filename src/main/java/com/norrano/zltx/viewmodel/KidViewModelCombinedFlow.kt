/*
 * Merges the latest values of upstream flows into a readiness flag: true only when family, a
 * non-empty children list, a child id and three load flags are all present, otherwise the blocking
 * reasons are logged as a warning.
 */
package com.norrano.zltx.viewmodel

import android.util.Log

import com.norrano.zltx.data.local.KidFamilyEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// 自定义 CombinedFlow，用于组合多个 Flow
class KidViewModelCombinedFlow(
    private val flows: Array<Flow<*>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // combine waits until every flow has emitted once, then recomputes on each new value from
        // any of them.
        combine(*flows) { values ->
            val family = values[0] as? KidFamilyEntity
            // Indices 0 to 5 must hold family, children list, child id and the tasks, records and
            // badges flags in that order.
            val children = values[1] as List<*>
            val childId = values[2] as? Long
            val tasksOk = values[3] as Boolean
            val recordsOk = values[4] as Boolean
            val badgesOk = values[5] as Boolean

            val ready = family != null
                && children.isNotEmpty()
                && childId != null
                && tasksOk && recordsOk && badgesOk

            if (!ready) {
                val blockers = mutableListOf<String>().apply {
                    if (family == null) add("family=null")
                    if (children.isEmpty()) add("children=empty")
                    if (childId == null) add("childId=null")
                    if (!tasksOk) add("tasksNotLoaded")
                    if (!recordsOk) add("recordsNotLoaded")
                    if (!badgesOk) add("badgesNotLoaded")
                }
                Log.w("KidViewModel", "KID_READY 阻塞原因: ${blockers.joinToString(", ")}")
            }

            ready
        }.collect(collector)
    }
}
