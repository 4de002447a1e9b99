package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.TodoEntity

private class TodoItemContent2(
    private val entity: TodoEntity,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        HiddenTodoItem(
            todo = entity,
            onClick = onEdit,
            onContentClick = onDelete
        )
    }
}
