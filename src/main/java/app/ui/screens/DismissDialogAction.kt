/*
 * Runs the confirm callback first, then hides the dialog by clearing the shared visibility flag.
 */
package app.ui.screens

internal class DismissDialogAction(
    private val onConfirm: () -> Unit,
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onConfirm()
        visibleState.value = false
    }
}
