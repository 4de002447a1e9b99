package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity

/**
 * 功能：选择待办并置位显示状态。
 *
 * 语义：记录所选待办并将显示状态设为 true。
 */
class SelectTodoAction(
    val todo: TodoEntity,
    val todoState: MutableState<TodoEntity?>,
    val dialogVisibleState: MutableState<Boolean>
) : () -> Unit {
    /**
     * 保存所选待办并将显示状态设为 true。
     */
    override fun invoke() {
        todoState.value = todo
        dialogVisibleState.value = true
    }
}
