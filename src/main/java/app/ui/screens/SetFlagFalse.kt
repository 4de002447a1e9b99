/*
 * Click handler that writes false into the shared boolean state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagFalse(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
