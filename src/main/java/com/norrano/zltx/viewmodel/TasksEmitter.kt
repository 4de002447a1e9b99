/*
 * Stores each task list and sets the tasks-loaded flag to true on the first emission while a child
 * is selected; nothing in this file sets it back to false.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidTaskEntity
import kotlinx.coroutines.flow.FlowCollector

class TasksEmitter(private val viewModel: KidViewModel) : FlowCollector<List<KidTaskEntity>> {
    override suspend fun emit(list: List<KidTaskEntity>) {
        viewModel._tasks.value = list
        if (viewModel._selectedChildId.value != null && !viewModel._tasksLoaded.value) {
            viewModel._tasksLoaded.value = true
        }
    }
}
