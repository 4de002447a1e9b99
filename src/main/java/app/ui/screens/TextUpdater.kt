/*
 * Text-change callback that writes each new string straight into the shared text state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TextUpdater(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
    }
}
