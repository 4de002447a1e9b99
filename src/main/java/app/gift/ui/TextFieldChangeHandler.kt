/*
 * Text field callback that writes each new value into the shared text state.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

private class TextFieldChangeHandler(
    private val text: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newText: String) {
        text.value = newText
    }
}
