/*
 * Returns an action that sets the given boolean state to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun SetTrueAction14(state: MutableState<Boolean>): () -> Unit = { state.value = true }
