/*
 * Callback that writes the value fixed at construction into the captured boolean state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagAction3(
    private val flagState: MutableState<Boolean>,
    private val value: Boolean
) : () -> Unit {
    override fun invoke() {
        flagState.value = value
    }
}
