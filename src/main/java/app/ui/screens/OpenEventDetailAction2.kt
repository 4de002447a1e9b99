/*
 * Callable action that navigates to the detail route made by appending the event's id to
 * "event_detail/".
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import androidx.navigation.NavController

class OpenEventDetailAction2 (private val navigator: NavController, private val event: Event): () -> Unit {
	override fun invoke() {
		val route = "event_detail/" + event.id
		navigator.navigate(route)
	}
}
