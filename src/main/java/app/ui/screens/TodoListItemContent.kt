package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController

/**事件列表项*/
@Composable
fun TodoListItemContent(
        todo: TodoEntity,
        categories: List<Category>,
        scope: CoroutineScope,
        titleState: MutableState<String>,
        showDialog: MutableState<Boolean>,
        viewModel: MainViewModel,
        navigator: NavController,
        pendingDeleteTitle: MutableState<String?>,
        confirmDialogVisible: MutableState<Boolean>
) {
    // The click lambda captures the current arguments and is rebuilt on every recomposition.
    val onClick = { handleTodoClick(todo, scope, titleState, showDialog, viewModel) }
    val onEdit = OpenTodoEditAction(navigator, todo)
    val onDelete = remember(todo) {
        TodoSelectAction(todo, pendingDeleteTitle, confirmDialogVisible)
    }
    
    TodoItemCard(
        todo = todo,
        categories = categories,
        onClick = onClick,
        onEdit = onEdit,
        onDelete = onDelete
    )
}
