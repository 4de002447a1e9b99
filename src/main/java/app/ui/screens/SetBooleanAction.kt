/*
 * Returns a handler that writes a fixed Boolean into the state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal fun SetBooleanAction(
    value: Boolean,
    state: MutableState<Boolean>
): () -> Unit = {
    state.value = value
}
