package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel
import com.norrano.zltx.viewmodel.completeTodo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun saveLaunchAction(
    pendingTodoId: MutableState<String>,
    showRepeatDialog: MutableState<Boolean>,
    viewModel: MainViewModel,
    scope: CoroutineScope
): () -> Unit = {
    scope.launch {
        viewModel.completeTodo(pendingTodoId.value)
        // This runs only after completeTodo returns, so the dialog stays open until that call has
        // finished.
        showRepeatDialog.value = false
    }
}
