/*
 * Exposes a shared lambda that maps an Event to its id.
 */
package app.ui.screens

import com.norrano.zltx.model.Event

class EventIdSelector {
    companion object {
        val idSelector: (Event) -> Any? = { it.id }
    }
}
