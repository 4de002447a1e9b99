package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Stores the entered text, cut to at most 30 characters.
 */
internal class TruncatedTextSetter(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        // take counts UTF-16 chars. Shorter input is stored unchanged.
        textState.value = text.take(30)
    }
}
