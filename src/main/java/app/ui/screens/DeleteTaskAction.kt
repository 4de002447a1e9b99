/*
 * Builds a click handler that deletes the given task through the view model by id, then sets the
 * state flag to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.viewmodel.KidViewModel

private fun DeleteTaskAction(
    state: MutableState<Boolean>,
    viewModel: KidViewModel,
    tasks: KidTaskEntity
): () -> Unit = { viewModel.deleteTask(tasks.id); state.value = false }
