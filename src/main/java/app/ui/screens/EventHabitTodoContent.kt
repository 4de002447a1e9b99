package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

// Restart lambda: recomposes rightBarContent
class EventHabitTodoContent(
    private val events: List<Event>,
    private val habits: List<Habit>,
    private val viewModel: MainViewModel,
    private val todos: List<TodoEntity>,
    private val changed: Int
) : @Composable () -> Unit {
    /** Passes the captured lists again; the saved flags are not needed in this form. */
    @Composable
    override fun invoke() { rightBarContent(events, habits, viewModel, todos) }
}
