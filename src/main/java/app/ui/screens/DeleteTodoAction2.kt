/*
 * Asks the view model to delete the captured simple to-do by its id.
 */
package app.ui.screens

import com.norrano.zltx.data.local.SimpleTodoEntity
import com.norrano.zltx.viewmodel.MainViewModel

class DeleteTodoAction2(private val todo: SimpleTodoEntity, private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.deleteSimpleTodo(todo.id)
    }
}
