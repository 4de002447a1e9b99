/*
 * Callback that writes each given string into the held state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetStringState(val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(s: String) { state.value = s }
}
