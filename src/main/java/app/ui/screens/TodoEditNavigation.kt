package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency
import com.norrano.zltx.data.local.TodoEntity

internal class TodoEditNavigation(
    private val navigator: NavController,
    private val todo: TodoEntity
): () -> Unit {
    override fun invoke(
    ) {
        navigator.navigateWithFrequency("todo_edit/${todo.id}") {}
    }

}
