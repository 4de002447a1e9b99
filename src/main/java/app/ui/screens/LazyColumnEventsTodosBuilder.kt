package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

class LazyColumnEventsTodosBuilder(
    private val showEvents: Boolean,
    private val events: List<Event>,
    private val showTodos: Boolean,
    private val viewModel: MainViewModel,
    private val navController: m1.n_2,
    private val selectedEvent: MutableState<Event?>,
    private val pendingEvent: MutableState<Event?>,
    private val todos: MutableState<List<TodoEntity>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (showEvents) {
            // Fixed header and divider keys share one key space with the per-item keys, so every
            // key in the list must be unique.
            scope.item(key = "events_header", content = EventCountText(events))
            scope.items(
                events.size,
                key = EventKeyFunction.INSTANCE?.let {
                    EventItemKeyLookup(it, events)
                },
                contentType = EventItemContentType(EventContentTypeLambda.INSTANCE, events),
                itemContent = EventItemContent(events, viewModel, navController, selectedEvent, pendingEvent)
            )
            scope.item(key = "events_divider", content = ButtonContentLambdas.INSTANCE)
        }
        if (showTodos) {
            scope.item(key = "todos_header", content = TodoCountHeader(todos))
            // The list is read once, so count, keys and content all index the same snapshot.
            val todoList = todos.value
            scope.items(
                todoList.size,
                key = TodoKeyLambda.INSTANCE?.let {
                    TodoItemKeyLookup(it, todoList)
                },
                contentType = TodoItemContentType(TodoContentTypeLambda.INSTANCE, todoList),
                itemContent = TodoListItem(todoList, navController, viewModel, todos)
            )
        }
    }
}
