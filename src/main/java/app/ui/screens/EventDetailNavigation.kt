package app.ui.screens

import app.nav.Navigator
import app.routes.RouteBuilder
import app.util2.RouteNavigator
import com.norrano.zltx.model.Event

/**
 * Opens the event_detail route built from this event's id.
 */
class EventDetailNavigation(
    private val navigator: Navigator,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate(navigator, RouteBuilder.build("event_detail/", event.id))
    }
}
