package app.ui.screens

import app.util2.RouteNavigator
import com.norrano.zltx.data.local.TodoEntity
import m1.n_2

internal class TodoEditNavigation(
    private val navigator: n_2,
    private val todo: TodoEntity
): () -> Unit {
    override fun invoke(
    ) {
        RouteNavigator.navigate(navigator, "todo_edit/${todo.id}")
    }

}
