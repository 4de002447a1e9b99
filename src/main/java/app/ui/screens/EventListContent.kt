/*
 * Fills a lazy list with an optional year-progress bar, then the near events, then a header for
 * far events; the far items appear only while the shared expanded flag is true.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController

class EventListContent(
    private val viewModel: MainViewModel,
    private val events: List<Event>,
    private val farEvents: List<Event>,
    private val navigator: NavController,
    private val expandedState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (viewModel.showYearProgressCard.value) {
            scope.item(content = HomeScreenComposables.colorBarComposable)
        }
        // Keys come from event ids and must be unique across the whole lazy list, including far
        // events shown below.
        scope.items(
            events.size,
            key = { index -> events[index].id },
            contentType = { null },
            itemContent = { index -> EventListItem(events, viewModel, navigator)(this, index) },
        )
        if (farEvents.isNotEmpty()) {
            scope.item(key = "far_header") { EventGroupItem(farEvents, expandedState).run { invoke() } }
        }
        // With no far events, the header is left out and this adds zero items even if the flag is
        // true.
        if (expandedState.value) {
            scope.items(
                farEvents.size,
                key = { index -> farEvents[index].id },
                contentType = { null },
                itemContent = { index -> EventListItems(farEvents, viewModel, navigator).run { invoke(index) } },
            )
        }
    }
}
