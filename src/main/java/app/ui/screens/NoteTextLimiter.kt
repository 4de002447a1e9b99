/*
 * Text-change callback that stores at most the first 100 chars of each new value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class NoteTextLimiter(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value.take(100)
    }
}
