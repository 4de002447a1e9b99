/*
 * Text-change handler that stores the input cut to its first 20 characters.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TitleInputHandler2(val input: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(it: String) {
        input.value = it.take(20)
    }
}
