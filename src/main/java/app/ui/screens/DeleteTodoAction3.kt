package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel

class DeleteTodoAction3(
    private val selectedTodo: MutableState<TodoEntity?>,
    private val dialogVisible: MutableState<Boolean>,
    private val viewModel: MainViewModel
) : () -> Unit {
    /**
     * If nothing is selected or the id is null, nothing happens and the dialog stays open.
     */
    override fun invoke() {
        selectedTodo.value?.id?.let { id ->
            viewModel.deleteTodoById(id)
            dialogVisible.value = false
            selectedTodo.value = null
        }
    }
}
