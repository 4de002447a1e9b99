package app.ui.screens

import com.norrano.zltx.model.Event
import m1.n_2
import routes.RouteBuilder
import app.util2.RouteNavigator

/** 이벤트 상세로 이동 */
class OpenEventDetailAction(
    private val navController: n_2,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        // Route is built from the "event_detail/" prefix and event.id.
        RouteNavigator.navigate(navController, RouteBuilder.build("event_detail/", event.id))
    }
}
