/*
 * Shows the three default reminder switches and the permissions section. The switches start from
 * values stored in shared preferences, and all stored events are loaded once from the database.
 * The switch states, the preferences holder, the scheduler and the event list are handed together
 * to ReminderSettingsGroup inside the first card.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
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
 * 提醒设置：事件默认提醒（提前3天/1天/当天，无自定义提前天数的事件使用）与提醒所需的系统权限。
 */
@Composable
fun ReminderSettingsScreen(navController: NavController) {
    val context = LocalContext.current
    // Remembered, so the holder and the scheduler are each built once while the screen stays in
    // composition, not on every recomposition.
    val holder = remember { PreferencesHolder(context) }
    val scheduler = remember { EventAlarmScheduler(context) }
    // Defaults as EventAlarmScheduler reads them: 3-day off, 1-day on, same day on.
    val threeDays = remember { mutableStateOf(holder.sharedPreferences.getBoolean("reminder_3_day", false)) }
    val oneDay = remember { mutableStateOf(holder.sharedPreferences.getBoolean("reminder_1_day", true)) }
    val sameDay = remember { mutableStateOf(holder.sharedPreferences.getBoolean("reminder_today", true)) }
    // Every event is rescheduled after a switch changes.
    val events = remember { mutableStateOf<List<Event>>(emptyList()) }
    // Runs once on entry. Until getAllSync returns and its rows are mapped, ReminderSettingsGroup
    // receives the empty list.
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
            // SettingsPermissionsContent is built from the context and then invoked to draw inside
            // the card.
            SettingsPermissionsContent(context).run { invoke() }
        }
    }
}
