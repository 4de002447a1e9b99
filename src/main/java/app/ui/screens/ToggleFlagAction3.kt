/*
 * Flips the wrapped Boolean state on each call, reading its current value first.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ToggleFlagAction3(
    private val expandedState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        this.expandedState.value = !this.expandedState.value
    }
}
