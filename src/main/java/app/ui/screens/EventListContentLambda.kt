/*
 * Wraps a fixed event list as composable content that draws it with eventTimeline.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.Event

class EventListContentLambda(private val events: List<Event>) {
    @Composable
    operator fun invoke() {
        eventTimeline(events)
    }
}
