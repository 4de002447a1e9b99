package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import e4.k0_2
import m1.n_2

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
    val navigator: n_2
) : suspend k0_2.() -> Unit {
    /**
     * 执行新增或更新待办后处理导航。
     */
    override suspend fun invoke(scope: k0_2) {
        // isUpdate chooses updateTodo over addTodo; either returns before the callback step.
        if (isUpdate) {
            viewModel.updateTodo(todo)
        } else {
            viewModel.addTodo(todo)
        }

        // Because invoke yields Unit, navigator.p() runs only when onSaved is null.
        onSaved?.invoke() ?: navigator.p()
    }
}
