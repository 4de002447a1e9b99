/*
 * Builds the dropdown entries for filtering mistakes by error type: a leading empty-string entry,
 * followed by each distinct type in sorted order. Picking an entry writes its value to the
 * selected filter and closes the menu.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrano.zltx.data.local.KidMistakeEntity

@Composable
fun ColumnScope.MistakeTypeMenuContent(
    mistakeTypes: State<List<KidMistakeEntity>>,
    selectedFilter: MutableState<String>,
    expandedState: MutableState<Boolean>
) {
    val typeString = ""
    val firstItem = typeString
    // Duplicates are collapsed before sorting, so error types ["b", "a", "b"] produce the options
    // ["", "a", "b"].
    val list = mistakeTypes.value.map { it.errorType }.distinct().sorted()
    val options = listOf(firstItem) + list
    for (type in options) {
        val itemLabel = type
        val itemLabelContent: @Composable () -> Unit = {
            val llabelType = itemLabel
            val lselectedFilter = selectedFilter
            ArchiveItemLabel(
                label = llabelType,
                selectedValue = lselectedFilter
            )
        }
        // Each click handler captures its own loop value, so it sets exactly that entry's type as
        // the filter.
        val itemOnClick = {
            val ttype = type
            selectedFilter.value = ttype
            expandedState.value = false
        }
        DropdownMenuItem(
            text = itemLabelContent,
            onClick = itemOnClick
        )
    }
}
