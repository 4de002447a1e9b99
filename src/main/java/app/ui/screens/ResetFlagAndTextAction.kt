/*
 * Resets a paired flag and text state together, setting the flag to false and the text to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetFlagAndTextAction(
    private val flagState: MutableState<Boolean>,
    private val textState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
        textState.value = null
    }
}
