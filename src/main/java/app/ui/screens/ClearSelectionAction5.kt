/*
 * Resets a selection on each call by setting the count to 0 and replacing the selected id set with
 * an empty set.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ClearSelectionAction5(
    private val count: MutableIntState,
    private val selectedIds: MutableState<Set<Long>>
) : () -> Unit {
    override fun invoke() {
        count.intValue = 0
        val empty = emptySet<Long>()
        selectedIds.value = empty
    }
}
