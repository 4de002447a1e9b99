package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import com.norrano.zltx.viewmodel.toggleTodo
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun handleTodoClick(
    todo: TodoEntity,
    scope: CoroutineScope,
    pendingTodoId: MutableState<String>,
    showRepeatDialog: MutableState<Boolean>,
    viewModel: MainViewModel
) {
    // A repeating todo that is due in the future asks for confirmation first
    if (todo.repeatRule != 0 && todo.dueDate != null && todo.dueTime != null) {
        val now = LocalDateTime.now()
        // Date and time are joined around a 'T' and parsed as yyyy-MM-dd'T'HH:mm. A value that
        // fails to parse becomes null, so the tap falls through to a plain toggle.
        val due = try {
            LocalDateTime.parse(
                todo.dueDate + "T" + todo.dueTime,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
            )
        } catch (e: Exception) {
            null
        }
        if (due != null && due.isAfter(now)) {
            pendingTodoId.value = todo.id
            showRepeatDialog.value = true
            return
        }
    }
    scope.launch {
        viewModel.toggleTodo(todo)
    }
}
