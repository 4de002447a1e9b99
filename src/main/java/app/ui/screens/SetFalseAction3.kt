/*
 * A no-argument callback that sets the captured Boolean state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFalseAction3(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
