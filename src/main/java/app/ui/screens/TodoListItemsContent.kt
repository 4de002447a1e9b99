package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope

internal class TodoListItemsContent(
    private val entities: List<TodoEntity>,
    private val selectedTodoState: MutableState<TodoEntity?>,
    private val deleteDialogState: MutableState<Boolean>,
    private val categories: List<Category>,
    private val scope: CoroutineScope,
    private val pendingTodoIdState: MutableState<String>,
    private val repeatDialogState: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val navigator: NavController,
    private val pendingHideState: MutableState<String?>,
    private val hideDialogState: MutableState<Boolean>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must be inside entities' bounds, so the lazy item count has to come from this same
        // list or this throws IndexOutOfBoundsException.
        val entity = entities[index]
        SwipeToDeleteTodo(
            onDelete = SelectTodoAction(entity, selectedTodoState, deleteDialogState),
            content = { TodoListItemContent(entity, categories, scope, pendingTodoIdState, repeatDialogState, viewModel, navigator, pendingHideState, hideDialogState) },
        )
    }
}
