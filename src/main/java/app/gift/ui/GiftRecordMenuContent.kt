/*
 * Adds Edit and Delete items to a dropdown menu, each wrapping its callback together with the
 * menu's expanded state.
 */
package app.gift.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ColumnScope.GiftRecordMenuContent(onEdit: () -> Unit, onDelete: () -> Unit, menuExpanded: MutableState<Boolean>) {
    // Keyed on the callback, so a new onEdit or onDelete yields a fresh wrapper.
    DropdownMenuItem(text = GiftBookCardStrings.editItemText, onClick = remember(onEdit) { DismissDialogAction(onEdit, menuExpanded) })
    DropdownMenuItem(text = GiftBookCardStrings.deleteItemText, onClick = remember(onDelete) { DismissDialogAction(onDelete, menuExpanded) })
}
