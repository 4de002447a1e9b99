package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.reminder.schedule.EventAlarmScheduler
import com.norrano.zltx.model.Event
import settings.PreferencesHolder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.norrano.eventplanner.DatabaseHolder
import com.norrano.zltx.model.toEvent

/**
 * Three reminder switches: three days before, one day before, and the same day.
 */
@Composable
internal fun ColumnScope.ReminderSettingsGroup(
    threeDaysEnabled: MutableState<Boolean>,
    settingsRepository: PreferencesHolder,
    reminderScheduler: EventAlarmScheduler,
    events: List<Event>,
    oneDayEnabled: MutableState<Boolean>,
    sameDayEnabled: MutableState<Boolean>
) {
    // Each switch reads only its own flag. Its handler gets the settings store, the scheduler and
    // the full event list, so a toggle can act on every event.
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

    // Dividers go only between switches, so none appears before the first or after the last.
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


/**
 * 提醒设置：事件默认提醒（提前3天/1天/当天，无自定义提前天数的事件使用）与提醒所需的系统权限。
 */
@Composable
fun ReminderSettingsScreen(navController: NavController) {
    val context = LocalContext.current
    val holder = remember { PreferencesHolder(context) }
    val scheduler = remember { EventAlarmScheduler(context) }
    // Defaults as EventAlarmScheduler reads them: 3-day off, 1-day on, same day on.
    val threeDays = remember { mutableStateOf(holder.sharedPreferences.getBoolean("reminder_3_day", false)) }
    val oneDay = remember { mutableStateOf(holder.sharedPreferences.getBoolean("reminder_1_day", true)) }
    val sameDay = remember { mutableStateOf(holder.sharedPreferences.getBoolean("reminder_today", true)) }
    // Every event is rescheduled after a switch changes.
    val events = remember { mutableStateOf<List<Event>>(emptyList()) }
    LaunchedEffect(Unit) {
        events.value = DatabaseHolder.getDatabase(context).eventDao().getAllSync().map { it.toEvent() }
    }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("默认提醒", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                ReminderSettingsGroup(threeDays, holder, scheduler, events.value, oneDay, sameDay)
            }
        }
        Text("权限管理", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Card(modifier = Modifier.fillMaxWidth()) {
            SettingsPermissionsContent(context).run { invoke() }
        }
    }
}
