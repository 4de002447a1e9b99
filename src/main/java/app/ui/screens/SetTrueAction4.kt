/*
 * Writes true into the held boolean state whenever the callback is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 将状态设为 true。
 */
private class SetTrueAction4(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
