/*
 * Returns an input callback that copies each new string into the state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal fun SetTextAction(
    state: MutableState<String>
): (String) -> Unit = {
    state.value = it
}
