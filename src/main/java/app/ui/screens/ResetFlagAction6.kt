/*
 * Sets the captured visibility state to false when invoked, so whatever it controls is hidden.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetFlagAction6(private val visibleState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
