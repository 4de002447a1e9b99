/*
 * Callback that writes true into the stored Boolean state each time it is invoked.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class SetDialogVisibleTrue(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
