/*
 * Function object that stores each string it receives into a shared text state, replacing the old
 * value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class TextStateSetter(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
    }
}
