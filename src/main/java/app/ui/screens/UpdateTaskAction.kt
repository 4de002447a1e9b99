/*
 * Saves an edited task from dialog state by copying the original with the trimmed title, points as
 * score and category as timeSlot, then closes the dialog.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.viewmodel.KidViewModel

class UpdateTaskAction(val viewModel: KidViewModel, val task: KidTaskEntity, val titleText: MutableState<String>, val descriptionText: MutableState<String>, val points: MutableIntState, val category: MutableState<String>, val dialogOpen: MutableState<Boolean>) :
    () -> Unit {
    override operator fun invoke() {
        // Every other task field, including id, keeps its original value through copy.
        viewModel.updateTask(task.copy(name = titleText.value.trim(), score = points.intValue, timeSlot = category.value))
        dialogOpen.value = false
    }
}
