package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import m1.n_2
import ui.components.SwipeActionsItem

@Composable
internal fun LazyItemScope.EventItemContent(
    index: Int,
    events: List<Event>,
    viewModel: MainViewModel,
    navController: n_2,
    deleteTarget: MutableState<Event?>,
    showSheet: MutableState<Boolean>
) {
    // This throws if index is outside 0 until events.size. Every callback below captures this one
    // event.
    val event: Event = events[index]
    // Each action is a separate callback object, so swipe, delete, edit and subscribe stay tied to
    // this row's event.
    SwipeActionsItem(
        event = event,
        viewModel = viewModel,
        onClick = EventDetailNavigation(
            navController = navController,
            event = event
        ),
        onDelete = SelectEventAction(
            deleteTarget = deleteTarget,
            event = event
        ),
        onEdit = ShowSheetAction(
            showSheet = showSheet,
            event = event
        ),
        onSubscribe = HabitToggleAction(
            event = event,
            viewModel = viewModel
        ),
    )
}
