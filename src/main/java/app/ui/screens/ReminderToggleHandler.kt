/*
 * Handles the three-day reminder switch. It updates the shown state, saves the choice, then
 * reschedules alarms for the events list captured at construction.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Event
import app.reminder.schedule.EventAlarmScheduler
import settings.PreferencesHolder

internal class ReminderToggleHandler(
    private val preferences: PreferencesHolder,
    private val eventRefresher: EventAlarmScheduler,
    private val events: List<Event>,
    private val reminderState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(newVal: Boolean) {
        reminderState.value = newVal
        // apply() saves the flag in the background without blocking the calling thread.
        preferences.sharedPreferences.edit().putBoolean("reminder_3_day", newVal).apply()
        eventRefresher.rescheduleAll(events)
    }
}
