package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency
import com.norrano.zltx.data.local.TodoEntity

class OpenTodoEditAction(private val navigator: NavController, private val todo: TodoEntity) : () -> Unit {

    override fun invoke() {
        val route = "todo_edit/" + todo.id
        navigator.navigateWithFrequency(route) {}
    }
}
