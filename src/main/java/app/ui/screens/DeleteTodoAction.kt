package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel

class DeleteTodoAction(
    private val viewModel: MainViewModel,
    private val todo: TodoEntity,
    private val todosState: MutableState<List<TodoEntity>>
) : () -> Unit {
    override fun invoke() {
        // The local list is filtered right away, so the row disappears without waiting for the
        // view model.
        viewModel.toggleTodoHidden(todo.id, false)
        todosState.value = todosState.value.filter { candidate ->
            candidate.id != todo.id
        }
    }
}
