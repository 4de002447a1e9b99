/*
 * Returns a handler that writes the fixed text into the state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal fun SetStringAction5(
    text: String,
    state: MutableState<String>
): () -> Unit = {
    state.value = text
}
