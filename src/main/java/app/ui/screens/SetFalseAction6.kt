/*
 * Returns a handler that sets the given Boolean state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal fun SetFalseAction6(
    state: MutableState<Boolean>
): () -> Unit = {
    state.value = false
}
