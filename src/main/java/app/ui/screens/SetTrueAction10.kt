/*
 * Action that sets the held showSuggestions state to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetTrueAction10(private val showSuggestions: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSuggestions.value = true
    }
}
