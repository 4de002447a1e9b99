package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.TodoEntity

@Composable
fun TodoListContent(todos: List<TodoEntity>) {
    todoStats(todos = todos)
}
