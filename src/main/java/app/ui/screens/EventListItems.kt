/*
 * Adapts an event list to lazy-list item slots. Each index picks one event and wires a swipe row
 * to navigation and view-model actions built for that event.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import ui.components.SwipeActionsItem
import androidx.navigation.NavController

class EventListItems(
    private val events: List<Event>,
    private val viewModel: MainViewModel,
    private val navigator: NavController
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be inside events; an out-of-range index throws.
        val event = events[index]
        SwipeActionsItem(
            event = event,
            viewModel = viewModel,
            onClick = NavigateToEventDetail(navigator, event),
            onMoreClick = ShowEventActionsAction(event, viewModel),
            onDeleteClick = ShowDeleteDialogAction(event, viewModel),
            onToggleReminder = ToggleReminderAction(event, viewModel)
        )
    }
}
