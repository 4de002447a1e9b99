/*
 * Callback bound to one fixed string; invoking it writes that string into the text state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class SetTextAction(val state: MutableState<String>, val value: String) : () -> Unit { override fun invoke() { state.value = value } }
