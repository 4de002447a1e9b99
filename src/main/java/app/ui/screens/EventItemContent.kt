/*
 * Renders one row of an event list by taking the event at index and wiring the swipeable item's
 * callbacks. A tap goes to the event's detail navigation, and the more and delete actions only
 * store the event in menuTarget or deleteTarget for whatever reads those states.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController
import ui.components.SwipeActionsItem

@Composable
internal fun LazyItemScope.EventItemContent(
    index: Int,
    events: List<Event>,
    viewModel: MainViewModel,
    navController: NavController,
    deleteTarget: MutableState<Event?>,
    menuTarget: MutableState<Event?>
) {
    // index must lie within events' bounds, or this lookup throws.
    val event: Event = events[index]
    SwipeActionsItem(
        event = event,
        viewModel = viewModel,
        onClick = EventDetailNavigation(navController, event),
        onMoreClick = { menuTarget.value = event },
        onDeleteClick = { deleteTarget.value = event },
        onToggleReminder = HabitToggleAction(
            event = event,
            viewModel = viewModel
        ),
    )
}
