/*
 * Callback that sets the captured boolean state to false when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetFlagAction10(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
