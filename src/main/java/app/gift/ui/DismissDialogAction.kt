/*
 * Callable that clears the dialog flag before running the confirm callback.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class DismissDialogAction(
    private val onConfirm: () -> Unit,
    private val dialogFolded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        dialogFolded.value = false
        onConfirm()
    }
}
