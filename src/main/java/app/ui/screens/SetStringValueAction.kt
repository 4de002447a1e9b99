/*
 * A no-argument callback that writes a string, fixed at construction, into the captured text
 * state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetStringValueAction(
    private val targetState: MutableState<String>,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        targetState.value = value
    }
}
