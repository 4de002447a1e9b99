package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

class LazyColumnEventsTodosBuilder(
    private val showEvents: Boolean,
    private val events: List<Event>,
    private val showTodos: Boolean,
    private val viewModel: MainViewModel,
    private val navController: NavController,
    private val selectedEvent: MutableState<Event?>,
    private val pendingEvent: MutableState<Event?>,
    private val todos: MutableState<List<TodoEntity>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (showEvents) {
            scope.item(key = "events_header", content = { EventCountText(events)(this) })
            // Keys must be unique across the whole list, so the fixed string keys of the headers
            // and the divider sit beside per-event keys that must not collide with them.
            scope.items(
                events.size,
                key = { EventKeyFunction.INSTANCE(events[it]) },
                contentType = IndexedItemAction(NullMapper2.DEFAULT, events),
                itemContent = { index -> EventItemContent(index, events, viewModel, navController, pendingEvent, selectedEvent) }
            )
            scope.item(key = "events_divider") { HorizontalDivider(Modifier.padding(vertical = 8.dp)) }
        }
        if (showTodos) {
            scope.item(key = "todos_header") { with(todoCountHeader(todos)) { invoke() } }
            val todoList = todos.value
            scope.items(
                todoList.size,
                key = { TodoKeyLambda(todoList[it]) },
                contentType = IndexedItemAction(NullMapper2.DEFAULT, todoList),
                itemContent = { TodoListItem(todoList, navController, viewModel, todos)(this, it) }
            )
        }
    }
}
