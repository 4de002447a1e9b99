package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController

/**删除事件并关闭对话框，随后调用 onDone；未提供 onDone 时交由 navigator 处理*/
private suspend fun DeleteTodoEffect(
        viewModel: MainViewModel,
        todoId: String,
        onDone: (() -> Unit)?,
        navigator: NavController,
        dialogVisible: MutableState<Boolean>,
) {
    viewModel.deleteTodoById(todoId)
    dialogVisible.value = false
    // invoke() yields a non-null Unit, so popBackStack runs only when onDone is null.
    onDone?.invoke() ?: navigator.popBackStack()
}
