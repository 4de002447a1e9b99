/*
 * Callback that copies each new text value into the given state, unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TextStateUpdater(
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        textState.value = text
    }
}
