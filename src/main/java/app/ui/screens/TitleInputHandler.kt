/*
 * Stores input truncated to its first 50 characters, e.g. 60 become 50.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TitleInputHandler(val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) {
        text.value = input.take(50)
    }
}
