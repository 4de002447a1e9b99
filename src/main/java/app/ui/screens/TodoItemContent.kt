package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel
import e4.k0_2
import m1.n_2

/**
 * Item content of the todo screen.
 */
internal class TodoItemContent(
    private val entity: TodoEntity,
    private val categories: List<Category>,
    private val uiState: k0_2,
    private val viewModel: MainViewModel,
    private val onDelete: n_2
) {
    @Composable
    operator fun invoke() {
        CompletedTodoItemCard(
            entity, categories,
            TodoEntityAction(
                uiState, viewModel, entity
            ),
            TodoEditClickAction(onDelete, entity),
            NoOpLambda2.noOp
        )
    }
}
