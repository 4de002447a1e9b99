package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel

class TodoListItem2(
    private val items: List<TodoEntity>,
    private val editTitle: MutableState<TodoEntity?>,
    private val editFlag: MutableState<Boolean>,
    private val tags: List<Category>,
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val extra: NavController,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index goes straight into items, so the item count given to the lazy list must not
        // exceed items.size.
        val item = items[index]
        // The onDelete callback is an EditTodoClick for this item, remembered under the item so it
        // is rebuilt only when the item changes.
        SwipeToDeleteTodo(
            onDelete = remember(item) { EditTodoClick(item, editTitle, editFlag) },
            content = { TodoItemContent(item, tags, scope, viewModel, extra)() }
        )
    }
}
