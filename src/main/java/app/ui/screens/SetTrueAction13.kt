/*
 * Returns a handler that sets the given flag to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private fun setTrueAction(state: MutableState<Boolean>): () -> Unit = { state.value = true }
