package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel

suspend fun loadTodoCoroutine(
    todoId: String?,
    model: MainViewModel,
    state: MutableState<TodoEntity?>,
) {
    if (todoId != null) {
        state.value = model.getTodoById(todoId)
    }
}
