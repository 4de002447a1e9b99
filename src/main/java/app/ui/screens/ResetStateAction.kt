/*
 * Resets the held boolean state to false whenever the callback is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 将状态设为 false。
 */
private class ResetStateAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
