package com.norrano.zltx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 각 그룹의 정의 개수와 멤버 개수를 DB에서 조회하여 채운 목록을 전달하는 수집기.
 * 조회 실패 시 개수는 0.
 */
internal class ShiftViewModelSpecialMap2Collector(private val collector: FlowCollector<List<GroupWithInfo>>, private val params: ShiftViewModel) : FlowCollector<List<GroupWithInfo>> {
    override suspend fun emit(value: List<GroupWithInfo>) {
        collector.emit(value.map {
            // Queries run one by one per group; a failed lookup counts as 0, so the group is still
            // emitted.
            val defCount = runBlockingOrNull { countDefinitionsByGroup(params.definitionDao, it) } ?: 0
            val memberCount = runBlockingOrNull { countMembersByGroup(params.memberDao, it) } ?: 0
            GroupWithInfo(it.group, defCount, memberCount)
        })
    }
}
