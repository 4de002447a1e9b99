/*
 * Navigates to "event_detail/" plus the held event's id, so id 42 gives "event_detail/42".
 */
package app.ui.screens

import androidx.navigation.NavController
import com.norrano.zltx.model.Event

class EventDetailNavAction(private val navController: NavController, private val event: Event) :
    () -> Unit {
    override fun invoke() {
        navController.navigate("event_detail/" + event.id)
    }
}
