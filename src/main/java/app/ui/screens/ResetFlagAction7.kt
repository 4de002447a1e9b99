/*
 * Click callback that sets the held boolean state to false, for example to close a dialog.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Resets a boolean flag
 */
class ResetFlagAction7(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
