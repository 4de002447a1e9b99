/*
 * A callback that sets a Boolean state to false each time it runs.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class ResetBooleanAction(
    private val state: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        state.value = false
    }
}
