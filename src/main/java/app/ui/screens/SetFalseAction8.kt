/*
 * Sets the given visibility state to false each time it is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class SetFalseAction8(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        visibleState.value = false
    }
}
