/*
 * For each family emitted, collects that family's active tasks into ParentTasksCollector, and
 * ignores a null family; emit does not return until that inner collection ends.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidFamilyEntity
import kotlinx.coroutines.flow.FlowCollector

class ParentTasksEmitter(private val viewModel: KidViewModel) : FlowCollector<KidFamilyEntity?> {
    override suspend fun emit(fam: KidFamilyEntity?) {
        fam?.let { f ->
            viewModel.kidDao.getFamilyActiveTasks(f.id).collect(ParentTasksCollector(viewModel))
        }
    }
}
