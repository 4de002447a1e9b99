/*
 * String callback that copies each received string into the text state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class StringStateSetter5(private val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) { text.value = p1 }
}
