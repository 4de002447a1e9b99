/*
 * Fills a timeline card's dropdown with two entries, each wrapping a caller callback together with
 * the shared menuExpanded state in an action object.
 */
package app.gift.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ColumnScope.TimelineMenuContent(
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    menuExpanded: MutableState<Boolean>
) {
    // Each onClick is remembered with its callback as the key. A new onEdit or onDelete rebuilds
    // the action, while an unchanged one is reused across recompositions.
    DropdownMenuItem(
        text = GiftIcons.primaryActionLabel,
        onClick = remember(onEdit) { DismissDialogAction(onEdit, menuExpanded) }
    )
    DropdownMenuItem(
        text = GiftIcons.secondaryActionLabel,
        onClick = remember(onDelete) { HideDialogAction(onDelete, menuExpanded) }
    )
}
