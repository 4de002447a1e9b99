/*
 * Turns a flow of group lists into GroupWithInfo lists by wrapping the downstream collector, so
 * each list is mapped only as it is emitted.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.ShiftGroupEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 그룹 목록 Flow를 GroupWithInfo 목록 Flow로 변환.
 * - delegate.collect(ShiftViewModelSpecialMap1Collector(...))로 전달
 */
internal class ShiftViewModelSpecialMap1(private val delegate: Flow<List<ShiftGroupEntity>>) : Flow<List<GroupWithInfo>> {
    /**
     * Each collect call starts a fresh collection of delegate with a new wrapper.
     */
    override suspend fun collect(collector: FlowCollector<List<GroupWithInfo>>) { delegate.collect(ShiftViewModelSpecialMap1Collector(collector)) }
}
