package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import com.norrano.zltx.viewmodel.toggleTodoComplete

internal class TodoToggleAction(
    private val viewModel: MainViewModel,
    private val todo: TodoEntity,
    private val onToggled: () -> Unit,
    private val todosState: MutableState<List<TodoEntity>>
) : Function0<Unit> {

    override fun invoke() {
        viewModel.toggleTodoComplete(todo.id, !todo.isCompleted)
        // Only the entry with the matching id is flipped, based on its current value in the list.
        // A new list is assigned so the state change triggers recomposition.
        todosState.value = todosState.value.map { t ->
            if (t.id == todo.id) t.copy(isCompleted = !t.isCompleted) else t
        }
        onToggled()
    }
}
