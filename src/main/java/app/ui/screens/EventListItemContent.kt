package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.archivedEventListItem
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import m1.n_2

/**
 * 活动列表 item.
 */
class EventListItemContent(
    private val events: List<Event>,
    private val viewModel: MainViewModel,
    private val navigator: n_2
) {
    /**
     * index must be within the bounds of events, or the lookup throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The click and delete actions both capture this same event.
        events[index].let { event ->
            archivedEventListItem(
                event = event,
                viewModel = viewModel,
                onClick = OpenEventDetailAction(navigator, event),
                onDelete = DeleteEventAction(event, viewModel)
            )
        }
    }
}
