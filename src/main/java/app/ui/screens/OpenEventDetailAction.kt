/*
 * Navigates to "event_detail/" followed by the captured event's id, so id 42 gives the route
 * "event_detail/42".
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import androidx.navigation.NavController

/** 이벤트 상세로 이동 */
class OpenEventDetailAction(
    private val navController: NavController,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        navController.navigate("event_detail/" + event.id)
    }
}
