/*
 * Returns a handler that hides something by setting the flag to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private fun clearFlagAction(visible: MutableState<Boolean>): () -> Unit = { visible.value = false }
