/*
 * Click callback that hides a dialog by clearing its visibility flag, then runs the dismiss
 * callback.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class HideDialogAction(
    private val onDismissed: () -> Unit,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        onDismissed()
    }
}
