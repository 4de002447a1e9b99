/*
 * Returns an action that sets the given boolean state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun ResetFlagAction9(state: MutableState<Boolean>): () -> Unit = { state.value = false }
