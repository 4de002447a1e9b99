/*
 * Maps an event to the lazy list key event_ followed by its id, reused through one shared
 * INSTANCE.
 */
package app.ui.screens

import com.norrano.zltx.model.Event

internal class EventKeyFunction : Function1<Event, Any> {

    override fun invoke(event: Event): Any {
        return "event_${event.id}"
    }

    companion object {
        val INSTANCE: EventKeyFunction = EventKeyFunction()
    }
}
