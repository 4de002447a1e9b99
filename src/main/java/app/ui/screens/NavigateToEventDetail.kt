package app.ui.screens

import app.util2.RouteNavigator
import com.norrano.zltx.model.Event
import util.RouteBuilder

class NavigateToEventDetail(private val navController: m1.n_2, private val event: Event) : () -> Unit {
    override fun invoke() {
        val id = event.id
        RouteNavigator.navigate(navController, RouteBuilder.build("event_detail/", id))
    }
}
