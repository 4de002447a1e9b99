package app.ui.screens

import androidx.compose.runtime.MutableState

class ToggleFilterSelection(
    private val filterValue: String,
    private val selectedFilter: MutableState<String>,
    private val clearedSearch: MutableState<String>
): () -> Unit {
    override fun invoke() {
        // Read of the shared category map; the value itself is not used here.
        val categorySubcategoryMap: Map<String, List<String>> = FilterCategories.categorySubcategoryMap
        // Tapping the active filter clears it to empty, and tapping any other selects it. The
        // search text is cleared either way.
        selectedFilter.value = if (selectedFilter.value == filterValue) "" else filterValue
        clearedSearch.value = ""
    }
}
