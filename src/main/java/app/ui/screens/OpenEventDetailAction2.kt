package app.ui.screens

import com.norrano.zltx.model.Event
import app.util2.RouteNavigator
import m1.n_2
import routing.RouteBuilder

class OpenEventDetailAction2 (private val navigator: n_2, private val event: Event): () -> Unit {
	/**
	 * The route is the "event_detail/" prefix joined with the event's id.
	 */
	override fun invoke() {
		val route = RouteBuilder.build("event_detail/", event.id)
		RouteNavigator.navigate(navigator, route)
	}
}
