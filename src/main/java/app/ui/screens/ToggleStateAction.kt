/*
 * Returns a handler that flips the given boolean state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private fun toggleState(state: MutableState<Boolean>): () -> Unit = { state.value = !state.value }
