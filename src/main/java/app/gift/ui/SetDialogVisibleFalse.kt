/*
 * Callback that writes false into the stored Boolean state each time it is invoked.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class SetDialogVisibleFalse(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
