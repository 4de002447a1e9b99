/*
 * Fills a dropdown menu with three fixed filter options. The option equal to the current filter
 * value is drawn in the primary color and the others in onSurface.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

private class FilterMenuContent(
    private val filterState: MutableState<String>,
    private val menuExpanded: MutableState<Boolean>
) {

    @Composable
    operator fun ColumnScope.invoke() {
        listOf("全部", "已掌握", "待关注").forEach { option ->
            DropdownMenuItem(
                text = { Text(option, color = if (filterState.value == option) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface) },
                onClick = remember(option) {
                    // remember, keyed by option, builds one click action per option and reuses it
                    // across recompositions. Each action gets both the filter state and the
                    // menu-expanded state.
                    SelectItemAction(option, filterState, menuExpanded)
                }
            )
        }
    }
}
