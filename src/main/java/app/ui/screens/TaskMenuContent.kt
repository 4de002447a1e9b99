/*
 * Fills a task's dropdown menu with an edit entry and a delete entry. Each entry is driven by
 * shared Boolean states for the menu and for the two dialogs.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class TaskMenuContent(val menuExpanded: MutableState<Boolean>, val editVisible: MutableState<Boolean>, val deleteVisible: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The edit click is handled by ShowMenuAndDialogAction, which receives the menu flag and
        // the edit-dialog flag.
        DropdownMenuItem(text = { Text("修改任务") }, onClick = ShowMenuAndDialogAction(menuExpanded, editVisible), leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) })
        // Delete collapses the menu first and then raises the delete-dialog flag, while red text
        // and a red icon set it apart from edit.
        DropdownMenuItem(text = { Text("删除任务", color = Color(0xFFCC3344)) }, onClick = { menuExpanded.value = false; deleteVisible.value = true }, leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null, tint = Color(0xFFCC3344)) })
    }
}
