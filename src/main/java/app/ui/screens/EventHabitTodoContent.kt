package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

// Restart lambda: recomposes rightBarContent with the saved changed flags
class EventHabitTodoContent(
    private val events: List<Event>,
    private val habits: List<Habit>,
    private val viewModel: MainViewModel,
    private val todos: List<TodoEntity>,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * Follows the same restart pattern. The captured lists and saved flags, with bit 0 forced on,
     * are passed again, and p2 is unused.
     */
    override fun invoke(composer: Composer, p2: Int) { rightBarContent(events, habits, viewModel, todos, composer, updateChangedFlags(changed or 1)) }
}
