/*
 * Draws one FilterChip per option in a flow row. A chip shows as selected when its option equals
 * the shared selected value.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class TaskChipFlow(
    private val options: List<String>,
    private val selected: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
    options.forEach { option ->
        val isSelected = selected.value == option
        // Clicks run a ToggleSelectionAction2 remembered per option, so it is rebuilt only when
        // the option changes.
        FilterChip(
            selected = isSelected,
            onClick = remember(option) { ToggleSelectionAction2(selected, option) },
            label = { Text(option) }
        )
        }
    }
}
