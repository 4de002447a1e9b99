/*
 * Writes each new text value into the held state, replacing the old value.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class TextStateUpdater(
    private val textState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
    }
}
