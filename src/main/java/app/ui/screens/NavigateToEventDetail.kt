/*
 * Click handler that navigates to the event detail route with the event's id appended, e.g.
 * event_detail/42.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import androidx.navigation.NavController

class NavigateToEventDetail(private val navController: NavController, private val event: Event) : () -> Unit {
    override fun invoke() {
        val id = event.id
        navController.navigate("event_detail/" + id)
    }
}
