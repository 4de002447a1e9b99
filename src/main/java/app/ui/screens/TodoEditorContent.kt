package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category

private class TodoEditorContent(
    private val entity: TodoEntity,
    private val categories: List<Category>,
    private val onSaveClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onCancelClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TodoItemCard(
            entity,
            categories,
            onSaveClick,
            onDeleteClick,
            onCancelClick,
        )
    }
}
