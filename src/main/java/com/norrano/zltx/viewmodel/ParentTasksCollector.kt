/*
 * Keeps only tasks owned by a parent by looking each task's member up in the view model's current
 * member list, so tasks whose member is not in that list are dropped.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidTaskEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ParentTasksCollector(private val viewModel: KidViewModel) :
    FlowCollector<List<KidTaskEntity>> {
    override suspend fun emit(value: List<KidTaskEntity>) {
        viewModel._parentTasks.value = value.filter { task ->
            viewModel._members.value.find { it.id == task.memberId }?.role == "parent"
        }
    }
}
