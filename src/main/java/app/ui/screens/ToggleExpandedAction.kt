/*
 * Returns a handler that flips the expanded flag on each call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal fun ToggleExpandedAction(
    expanded: MutableState<Boolean>
): () -> Unit = {
    expanded.value = !expanded.value
}
