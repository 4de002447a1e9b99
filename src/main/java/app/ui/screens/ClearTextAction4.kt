/*
 * Click handler that clears an optional text state by setting it to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ClearTextAction4(val text: MutableState<String?>) : () -> Unit {
    override fun invoke() { text.value = null }
}
