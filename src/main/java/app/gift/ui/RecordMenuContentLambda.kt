/*
 * Dropdown menu body with two items, edit and delete; each click goes to its own action, built
 * from that item's callback and the menu's expanded state.
 */
package app.gift.ui

import androidx.compose.material3.Text

import androidx.compose.runtime.remember

import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class RecordMenuContentLambda(
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Each action is rebuilt only when its callback changes, so recompositions reuse one
        // instance.
        val onEditClick = remember(onEdit) { DismissAndResetAction(onEdit, menuExpanded) }
        // The edit item hands its click to DismissAndResetAction, built from onEdit and the menu
        // state.
        DropdownMenuItem(text = { Text("编辑") }, onClick = onEditClick)
        // Only onDelete is the key, so a different menuExpanded object passed in later does not
        // replace the one captured the first time.
        val onDeleteClick = remember(onDelete) { DismissDialogLambda(onDelete, menuExpanded) }
        // The delete click collapses the menu and then calls onDelete, in that order.
        DropdownMenuItem(text = { Text("删除") }, onClick = onDeleteClick)
    }
}
