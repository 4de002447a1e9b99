/*
 * Click handler that flips the given Boolean state, from true to false and back.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class ToggleBooleanAction2(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }

}
