/*
 * String callback that stores whatever string it receives in the text state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class StringStateUpdater(private val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) { text.value = p1 }
}
