package app.ui.screens

import com.norrano.zltx.model.Event
import app.util2.RouteNavigator

internal class EventEditNavAction(
    private val navController: m1.n_2,
    private val event: Event
) : Function0<Unit> {
    override fun invoke() {
        // The route is "event_edit/" plus the id, e.g. id 7 gives event_edit/7.
        RouteNavigator.navigate(navController, "event_edit/" + event.id)
    }
}
