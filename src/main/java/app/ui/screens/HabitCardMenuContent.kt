/*
 * Adds edit and delete items to a dropdown menu column, and both items share one menuExpanded
 * state that is set to false before each item's callback runs.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// 菜单项点击后先关闭菜单再触发回调
internal object ButtonContents {
    @Composable
    fun ColumnScope.HabitCardMenuContent(onEdit: () -> Unit, onDelete: () -> Unit, menuExpanded: MutableState<Boolean>){
        // The wrapper is keyed only on onEdit, so it is rebuilt when that callback changes and
        // otherwise reused across recompositions.
        val editItem = remember(onEdit) {
            {
                menuExpanded.value = false
                onEdit()
            }
        }
        DropdownMenuItem(text={Text("编辑")},onClick = editItem) //编辑列表项
        // Same pattern as the edit item, keyed only on onDelete.
        val deleteItem = remember(onDelete) {
            {
                menuExpanded.value = false
                onDelete()
            }
        }
        DropdownMenuItem(text={Text("删除")},onClick = deleteItem) //删除列表项
    }
}
