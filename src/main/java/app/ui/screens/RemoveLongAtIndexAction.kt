/*
 * Builds a handler that swaps the id list for a copy without one index; an index out of range
 * changes nothing.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun RemoveLongAtIndexAction(
    idsState: MutableState<List<Long>>,
    indexToRemove: Int
): () -> Unit = {
    idsState.value = idsState.value.filterIndexed { i, _ -> i != indexToRemove }
}
