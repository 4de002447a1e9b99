package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import m1.n_2

internal class TodoListItem(
    private val items: List<TodoEntity>,
    private val onEdit: n_2,
    private val viewModel: MainViewModel,
    private val selection: MutableState<Any?>
) {
    /** 渲染提醒列表项 / Renders one reminder list row */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Index must be within items; a stale index past the end throws.
        val item = items[index]
        // Click and delete callbacks are bound to this row's item, not to the index.
        HiddenTodoItem(
            item = item,
            onClick = TodoEditNavigation(onEdit, item),
            onDelete = DeleteTodoAction(viewModel, item, selection)
        )
    }
}
