/*
 * Hides the dialog first, then runs the confirm callback, so the callback runs with visibility
 * already false.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class DismissAction(
    private val onConfirm: () -> Unit,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        onConfirm.invoke()
    }
}
