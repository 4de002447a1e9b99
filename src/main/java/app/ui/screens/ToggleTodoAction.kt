package app.ui.screens

import com.norrano.zltx.data.local.SimpleTodoEntity
import com.norrano.zltx.viewmodel.MainViewModel

class ToggleTodoAction(
    private val todo: SimpleTodoEntity,
    private val viewModel: MainViewModel,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.toggleSimpleTodo(todo.id, checked)
    }
}
