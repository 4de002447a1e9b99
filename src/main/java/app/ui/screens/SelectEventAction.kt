/*
 * Callable that, when invoked, stores its captured event into the shared MutableState.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Event

class SelectEventAction(
    val eventState: MutableState<Event>,
    val event: Event
) : () -> Unit {
    override fun invoke() { eventState.value = event }
}
