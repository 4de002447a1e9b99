package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.ShiftGroupEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 그룹 목록을 개수 0으로 초기화한 GroupWithInfo 목록으로 변환하여 전달하는 수집기.
 */
internal class ShiftViewModelSpecialMap1Collector(private val collector: FlowCollector<List<GroupWithInfo>>) : FlowCollector<List<ShiftGroupEntity>> {
    /**
     * Counts start at 0 for a later step to fill; empty input emits an empty list.
     */
    override suspend fun emit(value: List<ShiftGroupEntity>) { collector.emit(value.map { GroupWithInfo(it, 0, 0) }) }
}
