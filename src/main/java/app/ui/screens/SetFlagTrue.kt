/*
 * Click handler that writes true into the shared boolean state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagTrue(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
