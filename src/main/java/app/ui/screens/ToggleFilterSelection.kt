/*
 * Tapping a filter selects it, or clears it if it was already selected, and always empties the
 * search text.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ToggleFilterSelection(
    private val filterValue: String,
    private val selectedFilter: MutableState<String>,
    private val clearedSearch: MutableState<String>
): () -> Unit {
    override fun invoke() {
        // An empty string means no filter.
        selectedFilter.value = if (selectedFilter.value == filterValue) "" else filterValue
        clearedSearch.value = ""
    }
}
