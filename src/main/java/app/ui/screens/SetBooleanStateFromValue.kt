/*
 * One-argument callback that writes whatever boolean it receives into the captured state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetBooleanStateFromValue(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
