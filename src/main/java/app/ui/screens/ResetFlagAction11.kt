/*
 * Handler that sets the shared boolean state to false each time it runs.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 플래그 상태를 false로 되돌림
 */
private class ResetFlagAction11(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke(): Unit {
        flagState.value = false
    }
}
