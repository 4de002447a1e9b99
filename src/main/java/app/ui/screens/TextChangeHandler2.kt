/*
 * Writes each input string unchanged into the shared text state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TextChangeHandler2(val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) {
        text.value = input
    }
}
