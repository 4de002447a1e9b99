/*
 * Change callback that writes each new string into the held MutableState.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TextFieldUpdater(private val state: MutableState<String>): Function1<String, Unit> {
    override fun invoke(str: String) {
        state.value = str
    }
}
