package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel

class ClearAndSubmitAction(
    private val input: MutableState<String?>,
    private val expanded: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The text is read before input is reset, so the launched coroutine still has it.
        val text = input.value
        expanded.value = false
        input.value = null
        // A null input still collapses and clears, but adds nothing.
        if (text != null) {
            scope.launch { viewModel.addTodo(TodoEntity(title = text)) }
        }
    }
}
