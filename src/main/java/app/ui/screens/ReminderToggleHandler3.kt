/*
 * Handles a reminder switch by updating the on-screen state, saving the choice under
 * reminder_today, and then rescheduling alarms for the captured events.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import settings.PreferencesHolder
import app.reminder.schedule.EventAlarmScheduler
import com.norrano.zltx.model.Event

class ReminderToggleHandler3(
    private val preferences: PreferencesHolder,
    private val scheduler: EventAlarmScheduler,
    private val events: List<Event>,
    private val reminderState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        reminderState.value = value
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read of the same preferences right after already sees the new value.
        preferences.sharedPreferences.edit().putBoolean("reminder_today", value).apply()
        scheduler.rescheduleAll(events)
    }
}
