/*
 * Click callback that shows a dialog by setting its visibility flag to true.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

private class ShowDialogAction(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
