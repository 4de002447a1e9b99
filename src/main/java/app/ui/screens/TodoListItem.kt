/*
 * Renders one reminder row of a lazy list by index. A row click goes to edit navigation, and a
 * content click goes to a delete action that shares the selection state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController

internal class TodoListItem(
    private val items: List<TodoEntity>,
    private val onEdit: NavController,
    private val viewModel: MainViewModel,
    private val selection: MutableState<List<TodoEntity>>
) : @Composable (LazyItemScope, Int) -> Unit {
    /** 渲染提醒列表项 / Renders one reminder list row */
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items or this throws.
        val item = items[index]
        HiddenTodoItem(
            todo = item,
            onClick = TodoEditNavigation(onEdit, item),
            onContentClick = DeleteTodoAction(viewModel, item, selection)
        )
    }
}
