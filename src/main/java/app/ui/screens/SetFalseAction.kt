/*
 * Callback that writes false into the held boolean state on every call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 将状态设为 false。
 */
private class SetFalseAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
