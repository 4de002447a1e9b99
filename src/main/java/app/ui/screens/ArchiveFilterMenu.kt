/*
 * Adds one dropdown item for each entry of a fixed four-entry list, and labels each item through
 * ArchiveTabLabel for the shared filter state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
private fun ColumnScope.ArchiveFilterMenu(
    selectedFilter: MutableState<String>,
    expanded: MutableState<Boolean>
) {
    listOf("", "", "", "").forEach { kinds ->
        DropdownMenuItem(
            text = { ArchiveTabLabel(selectedFilter, kinds)() },
            onClick = remember(kinds) { ResetInputAction(kinds, selectedFilter, expanded) }
        )
    }
}
