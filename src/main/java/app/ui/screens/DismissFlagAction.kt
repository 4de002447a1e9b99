/*
 * Sets the held expanded state to false when invoked, closing whatever it controls.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DismissFlagAction(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
    }
}
