package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import state.ListState

private class TodoListItemsContent(
    private val entities: List<TodoEntity>,
    private val selectedIdsState: MutableState<Set<Long>>,
    private val editingState: MutableState<TodoEntity?>,
    private val categories: List<Category>,
    private val scope: CoroutineScope,
    private val filterState: MutableState<String>,
    private val dialogState: MutableState<TodoEntity?>,
    private val viewModel: MainViewModel,
    private val listState: ListState,
    private val reminderState: MutableState<String?>,
    private val pendingState: MutableState<Boolean>,
) {
    @Composable context(_: LazyItemScope)
    operator fun invoke(index: Int) {
        // index must be inside entities' bounds, so the lazy item count has to come from this same
        // list or this throws IndexOutOfBoundsException.
        val entity = entities[index]
        SwipeToDeleteTodo(
            onDelete = SelectTodoAction(entity, selectedIdsState, editingState),
            content = TodoListItemContent(entity, categories, scope, filterState, dialogState, viewModel, listState, reminderState, pendingState),
        )
    }
}
