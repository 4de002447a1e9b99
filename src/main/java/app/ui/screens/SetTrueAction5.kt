/*
 * Callback that sets the shared Boolean state to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetTrueAction5(val flagState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        flagState.value = true
    }
}
