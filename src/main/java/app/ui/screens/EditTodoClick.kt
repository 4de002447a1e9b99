package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity

internal class EditTodoClick(private val todo: TodoEntity, private val editingTodo: MutableState<TodoEntity?>, private val showEditTodoDialog: MutableState<Boolean>) : () -> Unit {
        override fun invoke() {
                // The entry is stored first, so the dialog finds it as soon as it is shown.
                editingTodo.value = todo
                showEditTodoDialog.value = true
        }
}
