package com.norrano.zltx.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * GroupWithInfo 목록 Flow에 그룹별 정의/멤버 개수를 채워 넣는 변환.
 * - delegate.collect(ShiftViewModelSpecialMap2Collector(...))로 전달
 */
internal class ShiftViewModelSpecialMap2(private val delegate: Flow<List<GroupWithInfo>>, private val params: ShiftViewModel) : Flow<List<GroupWithInfo>> {
    /**
     * Group order is kept; only the counts are replaced, and the group entity passes through
     * unchanged.
     */
    override suspend fun collect(collector: FlowCollector<List<GroupWithInfo>>) { delegate.collect(ShiftViewModelSpecialMap2Collector(collector, params)) }
}
