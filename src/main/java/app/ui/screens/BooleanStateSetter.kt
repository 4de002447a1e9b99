/*
 * Wraps a Boolean MutableState as a callback that writes each value it receives.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val flagState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        flagState.value = value
    }
}
