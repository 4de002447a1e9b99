/*
 * Builds a handler that sets the shared boolean state to false when called.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun ClearBooleanStateAction(
    visibleState: MutableState<Boolean>
): () -> Unit = {
    visibleState.value = false
}
