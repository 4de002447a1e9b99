package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/**
 * 功能：异步保存待办，完成后执行回调或导航。
 *
 * 语义：根据新增或更新选择持久化策略，无回调时交由导航控制器处理。
 */
class SaveTodoAction(
    val isUpdate: Boolean,
    val viewModel: MainViewModel,
    val todo: TodoEntity,
    val onSaved: (() -> Unit)?,
    val navigator: NavController
) : suspend (CoroutineScope) -> Unit {
    /**
     * 执行新增或更新待办后处理导航。
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // isUpdate chooses updateTodo over addTodo; either returns before the callback step.
        if (isUpdate) {
            viewModel.updateTodo(todo)
        } else {
            viewModel.addTodo(todo)
        }

        // Because invoke yields Unit, navigator.popBackStack() runs only when onSaved is null.
        onSaved?.invoke() ?: navigator.popBackStack()
    }
}
