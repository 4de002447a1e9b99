/*
 * Switch handler for the one-day-early reminder that mirrors the value into UI state, saves it
 * under reminder_1_day and reschedules all given events.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import settings.PreferencesHolder
import app.reminder.schedule.EventAlarmScheduler
import com.norrano.zltx.model.Event

/**
 * 切换提前一天提醒开关：更新状态、保存设置，并重新安排事件提醒。
 */
class ReminderToggleHandler2(
    private val settings: PreferencesHolder,
    private val eventRepository: EventAlarmScheduler,
    private val events: List<Event>,
    private val reminderState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        reminderState.value = value
        // apply() updates memory at once and persists to disk asynchronously.
        settings.sharedPreferences.edit().putBoolean("reminder_1_day", value).apply()
        eventRepository.rescheduleAll(events)
    }
}
