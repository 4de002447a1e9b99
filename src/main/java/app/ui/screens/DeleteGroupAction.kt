/*
 * Callable that deletes the held shift group through the view model, pops the navigation back
 * stack from the completion callback, then closes the dialog.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.norrano.zltx.data.local.ShiftGroupEntity
import com.norrano.zltx.viewmodel.ShiftViewModel

internal class DeleteGroupAction(
    private val group: ShiftGroupEntity?,
    private val viewModel: ShiftViewModel,
    private val onDeleted: NavController,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null group skips deletion, but the dialog still closes.
        group?.let { viewModel.deleteGroup(it) { onDeleted.popBackStack() } }
        // Runs right after deleteGroup is called, without waiting for the pop back.
        showDialog.value = false
    }
}
