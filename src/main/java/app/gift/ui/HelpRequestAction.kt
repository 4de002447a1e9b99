/*
 * Invoked as a no-argument function, it marks the shared state as a received help request, then
 * sets the dialog flag to true.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class HelpRequestAction(
    val typeState: MutableState<String>,
    val directionState: MutableState<String>,
    val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        typeState.value = "HELP"
        directionState.value = "RECEIVE"
        showDialog.value = true
    }
}
