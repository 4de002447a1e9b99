package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/**
 * Item content of the todo screen.
 */
internal class TodoItemContent(
    private val entity: TodoEntity,
    private val categories: List<Category>,
    private val uiState: CoroutineScope,
    private val viewModel: MainViewModel,
    private val onDelete: NavController
) {
    @Composable
    operator fun invoke() {
        CompletedTodoItemCard(
            entity, categories,
            TodoEntityAction(
                uiState, viewModel, entity
            ),
            TodoEditClickAction(onDelete, entity),
            NoOpLambda2.NO_OP
        )
    }
}
