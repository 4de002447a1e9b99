/*
 * Text-change callback that stores each string it receives in the captured state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetStringStateFromText(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}
