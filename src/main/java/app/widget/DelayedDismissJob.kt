/*
 * Waits five seconds, then calls onDismiss unless event is non-null and has id eventId.
 */
package app.widget

import com.norrano.zltx.model.Event

suspend fun DelayedDismissJob(
    event: Event?,
    eventId: Long,
    onDismiss: () -> Unit,
) {
    kotlinx.coroutines.delay(5000)
    // event is the value passed in at the call, not read again after the delay.
    if (event == null || event.id != eventId) {
        onDismiss()
    }
}
