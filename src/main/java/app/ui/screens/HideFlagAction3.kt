/*
 * Sets the captured visibility state to false when invoked, hiding what it controls.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class HideFlagAction3(private val visibleState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
