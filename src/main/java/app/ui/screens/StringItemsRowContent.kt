/*
 * Emits one lazy-list item per child name, each rendered by ChipItem with the item index and the
 * shared selected-name state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

private class StringItemsRowContent(private val childNames: List<String>, private val selectedName: MutableState<String>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(childNames.size) { i ->
            ChipItem(childNames, selectedName)(i)
        }
    }
}
