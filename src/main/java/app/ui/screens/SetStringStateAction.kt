/*
 * Action that writes the captured string into the given state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetStringStateAction(private val state: MutableState<String>, private val value: String) : () -> Unit {
    override fun invoke() { state.value = value }
}
