package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

class TodoListLazyColumnBuilder(
    private val todos: List<TodoEntity>,
    private val selectedTodo: MutableState<TodoEntity?>,
    private val showDialog: MutableState<Boolean>,
    private val categories: List<Category>,
    private val scope: CoroutineScope,
    private val query: MutableState<String>,
    private val flagOne: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val navigator: NavController,
    private val filterText: MutableState<String?>,
    private val flagTwo: MutableState<Boolean>,
    private val showCompleted: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * The scope parameter is the list scope. this.scope is the coroutine scope handed to item
     * content.
     */
    override fun invoke(scope: LazyListScope) {
        val activeTodos = todos.filter { !it.isCompleted }
        val completedTodos = todos.filter { it.isCompleted }

        if (activeTodos.isNotEmpty()) {
            scope.items(
                count = activeTodos.size,
                key = { TodoIdMapper(activeTodos[it]) },
                contentType = IndexedItemAction(NullMapper2.DEFAULT, activeTodos),
                itemContent = { index ->
                    TodoListItemsContent(
                        activeTodos,
                        selectedTodo,
                        showDialog,
                        categories,
                        this@TodoListLazyColumnBuilder.scope,
                        query,
                        flagOne,
                        viewModel,
                        navigator,
                        filterText,
                        flagTwo
                    )(this, index)
                }
            )
        }

        if (completedTodos.isNotEmpty()) {
            scope.item(
                content = { CompletedSectionHeaderContent(showCompleted)(this) }
            )

            // showCompleted is read during list building, so changing it rebuilds the section.
            if (showCompleted.value) {
                scope.items(
                    count = completedTodos.size,
                    key = { TodoIdMapper(completedTodos[it]) },
                    contentType = IndexedItemAction(NullMapper2.DEFAULT, completedTodos),
                    itemContent = { index ->
                        TodoListItem2(
                            completedTodos,
                            selectedTodo,
                            showDialog,
                            categories,
                            this@TodoListLazyColumnBuilder.scope,
                            viewModel,
                            navigator
                        )(this, index)
                    }
                )
            }
        }
    }
}
