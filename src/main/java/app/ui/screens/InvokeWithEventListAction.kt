/*
 * Action that, when run, passes the captured event list to the scheduler's rescheduleAll.
 */
package app.ui.screens

import app.reminder.schedule.EventAlarmScheduler
import com.norrano.zltx.model.Event

class InvokeWithEventListAction(
    private val listener: EventAlarmScheduler,
    private val events: List<Event>
) : () -> Unit {
    override fun invoke() {
        listener.rescheduleAll(events)
    }
}
