/*
 * Callback that writes each new string into the given state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TextChangeHandler4(private val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { text.value = it }
}
