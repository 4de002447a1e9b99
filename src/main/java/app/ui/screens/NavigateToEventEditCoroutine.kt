/*
 * Suspend block for a coroutine launch that waits 50 ms and then navigates to the edit route built
 * from the event's id.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.navigation.NavController

class NavigateToEventEditCoroutine(
    private val navController: NavController,
    private val event: Event
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(timeMillis = 50)
        navController.navigate("event_edit/${event.id}")
    }
}
