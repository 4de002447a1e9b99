/*
 * Renders one lazy-list row for the event at a given index as an ArchivedEventListItem. The tap
 * action is built from the navigator and the event, and the long-press action from the event and
 * the view model.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import ui.components.ArchivedEventListItem

/**
 * 活动列表 item.
 */
class EventListItemContent(
    private val events: List<Event>,
    private val viewModel: MainViewModel,
    private val navigator: NavController
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within events, or the lookup throws IndexOutOfBoundsException.
        events[index].let { event ->
            ArchivedEventListItem(
                event = event,
                viewModel = viewModel,
                onClick = OpenEventDetailAction(navigator, event),
                onLongClick = DeleteEventAction(event, viewModel)
            )
        }
    }
}
