package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidMemberEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Member-related operations for KidViewModel.
 */
suspend fun KidViewModel.collectActiveMembers(collector: FlowCollector<List<KidMemberEntity>>,entity: KidFamilyEntity?) {
    _currentFamily.value = entity
    // With no family, an empty list is emitted, which clears the members and children lists.
    val membersFlow = entity?.let { kidDao.getActiveMembers(it.id) } ?: kotlinx.coroutines.flow.flowOf(emptyList())
    collector.emitAll(membersFlow)
}
