package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity
import androidx.navigation.NavController
import app.util2.navigateWithFrequency

class TodoEditClickAction(
    private val navigator: NavController,
    private val todo: TodoEntity
): () -> Unit {
    override fun invoke() {
        val target = "todo_edit/${todo.id}"
        navigator.navigateWithFrequency(target) {}
    }
}
