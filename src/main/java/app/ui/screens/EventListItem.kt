/*
 * Renders the event at a lazy-list index through SwipeActionsItem, passing four action objects
 * bound to that event. The first action takes the navigation controller, and the other three take
 * the view model.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController
import ui.components.SwipeActionsItem

class EventListItem(val events: List<Event>, val viewModel: MainViewModel, val navController: NavController) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val event = events[index]
        SwipeActionsItem(event, viewModel, OpenEventDetailAction2(navController, event), EventActionClick(event, viewModel), DeleteEventAction3(event, viewModel), ReminderToggleAction(event, viewModel))
    }
}
