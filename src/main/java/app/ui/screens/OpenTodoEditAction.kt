package app.ui.screens

import androidx.compose.ui.platform.s_2
import app.util2.RouteNavigator
import com.norrano.zltx.data.local.TodoEntity
import m1.n_2

class OpenTodoEditAction(private val navigator: n_2, private val todo: TodoEntity) : () -> Unit {

    override fun invoke() {
        val route = s_2.a("todo_edit/", todo.id)
        RouteNavigator.navigate(navigator, route)
    }
}
