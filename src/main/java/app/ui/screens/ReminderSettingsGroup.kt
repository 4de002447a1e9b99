/*
 * Lays out three switch rows, bound to threeDaysEnabled, oneDayEnabled and sameDayEnabled, with
 * dividers between them. Each row shows its own state's value and gets its own handler type, built
 * from the same preferences holder, the same alarm scheduler, the full event list and that row's
 * state. The scheduler is passed under different parameter names in each handler.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.reminder.schedule.EventAlarmScheduler
import com.norrano.zltx.model.Event
import settings.PreferencesHolder
import androidx.compose.foundation.layout.Column

@Composable
internal fun ColumnScope.ReminderSettingsGroup(
    threeDaysEnabled: MutableState<Boolean>,
    settingsRepository: PreferencesHolder,
    reminderScheduler: EventAlarmScheduler,
    events: List<Event>,
    oneDayEnabled: MutableState<Boolean>,
    sameDayEnabled: MutableState<Boolean>
) {
    // A fresh handler is built on every recomposition, capturing the events list passed in at that
    // time.
    SwitchFormRow(
        label = "提前3天提醒",
        checked = threeDaysEnabled.value,
        onCheckedChange = ReminderToggleHandler(
            preferences = settingsRepository,
            eventRefresher = reminderScheduler,
            events = events,
            reminderState = threeDaysEnabled
        )
    )

    Divider()
    SwitchFormRow(
        label = "提前1天提醒",
        checked = oneDayEnabled.value,
        onCheckedChange = ReminderToggleHandler2(
            settings = settingsRepository,
            eventRepository = reminderScheduler,
            events = events,
            reminderState = oneDayEnabled
        )
    )

    Divider()
    SwitchFormRow(
        label = "当天提醒",
        checked = sameDayEnabled.value,
        onCheckedChange = ReminderToggleHandler3(
            preferences = settingsRepository,
            scheduler = reminderScheduler,
            events = events,
            reminderState = sameDayEnabled
        )
    )
}
