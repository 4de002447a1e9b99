package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity
import navhost.NavigationController
import app.util2.RouteNavigator

class TodoEditClickAction(
    private val navigator: NavigationController,
    private val todo: TodoEntity
): () -> Unit {
    override fun invoke() {
        val target = "todo_edit/${todo.id}"
        RouteNavigator.navigate(navigator, target)
    }
}
