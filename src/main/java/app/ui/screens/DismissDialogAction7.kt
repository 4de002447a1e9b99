/*
 * Callback that hides the dialog, then runs onConfirm and then onDismiss, in that fixed order.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissDialogAction7(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        // The flag is cleared before either callback runs, so both see the dialog as already
        // hidden.
        visibleState.value = false; onConfirm();
        onDismiss(); return }
}
