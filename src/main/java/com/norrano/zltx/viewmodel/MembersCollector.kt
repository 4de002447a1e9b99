/*
 * Stores each member list, keeps the members whose role is "child" as the children, and selects
 * the first child when no child is selected yet.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidMemberEntity
import kotlinx.coroutines.flow.FlowCollector

internal class MembersCollector(private val viewModel: KidViewModel) :
    FlowCollector<List<KidMemberEntity>> {
    override suspend fun emit(value: List<KidMemberEntity>) {
        viewModel._members.value = value
        viewModel._children.value = value.filter { it.role == "child" }
        // An existing selection is never overwritten.
        if (viewModel._selectedChildId.value == null && viewModel._children.value.isNotEmpty()) {
            viewModel._selectedChildId.value = viewModel._children.value.first().id
        }
    }
}
