/*
 * Boolean callback that forwards the new value to the view model's setShowSimpleTodo.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class SetShowSimpleTodoAction(private val viewModel: MainViewModel) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        viewModel.setShowSimpleTodo(boolean)
    }
}
