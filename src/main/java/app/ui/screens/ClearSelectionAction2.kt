/*
 * Returns a handler that closes the dialog and then empties the selected id set.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal fun ClearSelectionAction2(
    showDialog: MutableState<Boolean>,
    selected: MutableState<Set<Long>>
): () -> Unit = {
    setBooleanState(showDialog, false)
    val cleared: Set<Long> = emptySet()
    selected.value = cleared
}
