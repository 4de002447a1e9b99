/*
 * Zero-argument action that turns the flag off and sets the text back to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ClearFlagAndTextAction(
    private val flag: MutableState<Boolean>,
    private val text: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        flag.value = false
        text.value = null
    }
}
