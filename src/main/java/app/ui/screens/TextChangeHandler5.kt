/*
 * Stores every incoming string into the given text state, replacing the previous value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Handles text state changes
 */
class TextChangeHandler5(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(s: String) {
        textState.value = s
    }
}
