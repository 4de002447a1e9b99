/*
 * Closes the local dialog flag first, then passes the key "add_task" to the view model's
 * triggerAddDialog.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.KidViewModel

class AddTaskDialogAction(
    val viewModel: KidViewModel,
    val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
        viewModel.triggerAddDialog("add_task")
    }
}
