package app.ui.screens

import app.util2.RouteNavigator
import com.norrano.zltx.model.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import m1.n_2

class NavigateToEventEditCoroutine(
    private val navController: n_2,
    private val event: Event
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Waits 50 ms before navigating; cancelling the scope during this wait skips the
        // navigation.
        delay(timeMillis = 50)
        RouteNavigator.navigate(
            navController,
            "event_edit/${event.id}",
        )
    }
}
