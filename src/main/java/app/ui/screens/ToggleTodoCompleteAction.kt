package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import com.norrano.zltx.viewmodel.toggleTodoComplete

class ToggleTodoCompleteAction(
    val viewModel: MainViewModel,
    val todo: TodoEntity,
) {
    suspend operator fun invoke() {
        // The new value comes from this stored entity, not from a fresh read.
        viewModel.toggleTodoComplete(todo.id, !todo.isCompleted)
    }
}
