/*
 * Wraps a Boolean MutableState as a one-argument callback that overwrites its value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class BooleanStateSetter3(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        state.value = value
    }
}
