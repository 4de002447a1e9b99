/*
 * Callback that sets type TREAT and action RECEIVE before raising the dialog flag, so the dialog
 * sees both values.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class TreatReceiveSelectAction(
    private val typeState: MutableState<String>,
    private val actionState: MutableState<String>,
    private val showDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        typeState.value = "TREAT"
        actionState.value = "RECEIVE"
        showDialogState.value = true
    }
}
