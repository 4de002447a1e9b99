/*
 * Returns a handler that removes the ids from the selection when deselect is true and adds them
 * otherwise; {1,2} plus {2,3} gives {1,2,3}.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal fun ToggleSelectionAction3(
    deselect: Boolean,
    ids: Set<Long>,
    selected: MutableState<Set<Long>>
): () -> Unit = {
    val nextSelected = if (deselect) {
        val afterMoodList: List<String> = moodEmojis
        selected.value - ids
    } else {
        val afterMoodList: List<String> = moodEmojis
        selected.value + ids
    }
    selected.value = nextSelected
}
