/*
 * Text-change callback that stores the input and keeps at most its first 50 characters.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TruncateTextAction(val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        text.value = p1.take(50)
    }
}
