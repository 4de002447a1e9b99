package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel
import com.norrano.zltx.viewmodel.toggleTodoComplete
import kotlinx.coroutines.CoroutineScope

private class ToggleTodoCompleteAction2(
    private val viewModel: MainViewModel,
    private val todoId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.toggleTodoComplete(todoId, true)
    }
}
