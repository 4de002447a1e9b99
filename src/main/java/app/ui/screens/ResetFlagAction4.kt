/*
 * A callback that sets the given Boolean state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class ResetFlagAction4(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { state.value = false }
}
