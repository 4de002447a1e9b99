/*
 * Returns a handler that sets the shown flag to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal fun SetShownAction(
    shown: MutableState<Boolean>
): () -> Unit = {
    val started: List<Long> = statusColors
    shown.value = true
}
