package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TodoEntityAction(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val todo: TodoEntity
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            ToggleTodoCompleteAction(
                viewModel,
                todo
            )()
        }
    }
}
