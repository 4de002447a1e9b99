/*
 * Builds a no-argument callback that writes a fixed string into a state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun setStateValueAction(state: MutableState<String>, value: String): () -> Unit = {
    state.value = value
}
