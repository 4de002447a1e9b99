/*
 * Click handler that resets two caller-owned Compose states: it sets the visible flag to false and
 * clears the selected ConflictData to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class ClearSelectionAction4(
    private val visible: MutableState<Boolean>,
    private val selected: MutableState<ConflictData?>
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        selected.value = null
    }

}
