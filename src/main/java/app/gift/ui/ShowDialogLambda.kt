/*
 * Sets the captured boolean state to true; calling it again leaves it true.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class ShowDialogLambda(
    private val showDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = true
    }
}
