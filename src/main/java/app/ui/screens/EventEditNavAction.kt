/*
 * Click action that navigates to the edit route made of "event_edit/" followed by the event's id.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import androidx.navigation.NavController

internal class EventEditNavAction(
    private val navController: NavController,
    private val event: Event
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("event_edit/" + event.id)
    }
}
