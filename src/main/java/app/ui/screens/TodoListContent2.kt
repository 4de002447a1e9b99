package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import ui.components.EmptyStateScrollContainer

@Composable
fun TodoListContent2(
    todos: List<TodoEntity>,
    listState: LazyListState,
    selectedTodo: MutableState<TodoEntity?>,
    showDialog: MutableState<Boolean>,
    categories: List<Category>,
    coroutineScope: CoroutineScope,
    quickTitle: MutableState<String>,
    isGrouped: MutableState<Boolean>,
    viewModel: MainViewModel,
    navController: NavController,
    newChildId: MutableState<String?>,
    showOverdueOnly: MutableState<Boolean>,
    showDebugInfo: MutableState<Boolean>,
) {
    // The early return keeps the LazyColumn out of composition, so an empty list never reaches the
    // builder.
    if (todos.isEmpty()) {
        EmptyStateScrollContainer { Text("暂无待办", color = MaterialTheme.colorScheme.onSurfaceVariant) }
        return
    }

    // Items sit 8dp apart, with 12dp of vertical content padding and 16dp on each side.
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
