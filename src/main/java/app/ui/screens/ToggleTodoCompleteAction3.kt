/*
 * Suspend block that flips completion of the captured entity, sending the negation of isCompleted
 * as it was when the block was built.
 */
package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import com.norrano.zltx.viewmodel.toggleTodoComplete
import kotlinx.coroutines.CoroutineScope

fun ToggleTodoCompleteAction3(
    viewModel: MainViewModel,
    todoEntity: TodoEntity
): suspend CoroutineScope.() -> Unit = {
    viewModel.toggleTodoComplete(todoEntity.id, !todoEntity.isCompleted)
}
