/*
 * A callback that clears a Boolean flag state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetFlagAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
