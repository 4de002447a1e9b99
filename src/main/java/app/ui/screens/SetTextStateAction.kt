/*
 * Returns a handler that writes each new text into state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private fun setTextState(state: MutableState<String>): (String) -> Unit =
    { value -> state.value = value }
