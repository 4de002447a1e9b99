/*
 * Click handler that navigates to the route "event_detail/" followed by the captured event's id.
 */
package app.ui.screens

import androidx.navigation.NavController
import com.norrano.zltx.model.Event

class EventDetailNavigation(
    private val navigator: NavController,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        navigator.navigate("event_detail/" + event.id)
    }
}
