/*
 * Toggles a task's id in the shared selection set; current membership, not the checked argument,
 * picks remove or add.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidTaskTemplateEntity

class TaskSelectToggle(
    val selectedIds: MutableState<Set<Long>>,
    val task: KidTaskTemplateEntity,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val newSet = if (selectedIds.value.contains(task.id)) {
            selectedIds.value - task.id
        } else {
            selectedIds.value + task.id
        }
        // A new set is assigned, so state observers see the change.
        selectedIds.value = newSet
    }
}
