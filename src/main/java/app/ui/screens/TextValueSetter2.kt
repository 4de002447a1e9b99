/*
 * Callback that replaces the held text state with each string it is invoked with.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TextValueSetter2(
    private val text: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        text.value = value
    }
}
