package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel
import components.EmptyStateScrollContainer

@Composable
fun TodoListContent2(
    todos: List<TodoEntity>,
    listState: LazyListState,
    selectedTodo: MutableState<TodoEntity?>,
    showDialog: MutableState<Boolean>,
    categories: List<Category>,
    coroutineScope: e4.k0_2,
    quickTitle: MutableState<String>,
    isGrouped: MutableState<Boolean>,
    viewModel: MainViewModel,
    navController: m1.n_2,
    newChildId: MutableState<String>,
    showOverdueOnly: MutableState<Boolean>,
    showDebugInfo: MutableState<Boolean>,
) {
    if (todos.isEmpty()) {
        EmptyStateScrollContainer(TodoScreenSingletons.emptyContent)
        return
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        state = listState,
        contentPadding = PaddingValues(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = TodoListLazyColumnBuilder(
            todos,
            selectedTodo,
            showDialog,
            categories,
            coroutineScope,
            quickTitle,
            isGrouped,
            viewModel,
            navController,
            newChildId,
            showOverdueOnly,
            showDebugInfo
        )
    )
}
