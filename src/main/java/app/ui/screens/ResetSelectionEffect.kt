/*
 * Exits selection mode and empties the selected ids when the mode is on, as a suspend block for
 * effect launchers.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

fun ResetSelectionEffect(
    selectionMode: MutableState<Boolean>,
    selectedIds: MutableState<Set<Long>>
): suspend CoroutineScope.() -> Unit = {
    if (selectionMode.value) {
        selectionMode.value = false
        selectedIds.value = emptySet()
    }
}
