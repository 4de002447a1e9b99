/*
 * Runs LunarSettingsSaveAction with Robolectric's AlarmManager and NotificationManager shadows.
 * Saving reminders enabled for 08:00 with options 0 and 1 schedules alarms, and each alarm's saved
 * intent is turned back into a lunar day and an advance. One alarm's intent is delivered to
 * LunarReminderAlarmReceiver to post its notification. Saving again with reminders disabled
 * removes every alarm and clears the saving flag.
 */
package com.norrano.zltx.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.LunarSettingsSaveAction
import app.util2.LunarCalendar
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.ReminderPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LunarReminderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    @Test
    fun savedSettingsSetTheNextFirstAndFifteenthRemindersWhichNotifyAndTurnOff() {
        // Starts true so the last assertion shows that the save action reset it.
        val saving = mutableStateOf(true)
        LunarSettingsSaveAction(ReminderPreferences(context), context, saving)(true, "08:00", setOf("0", "1"))

        // 初一 and 十五, each on the day and one day before, at 08:00 and within the coming lunar month.
        val set = alarms.scheduledAlarms.map { alarm ->
            val at = Instant.ofEpochMilli(alarm.triggerAtTime).atZone(ZoneId.systemDefault())
            val intent = shadowOf(alarm.operation).savedIntent
            // The trigger date plus its advance_day gives the reminded day itself, so an alarm
            // with advance 1 fires one day early.
            val day = at.toLocalDate().plusDays(intent.getIntExtra("advance_day", -1).toLong())
            assertEquals(LocalTime.of(8, 0), at.toLocalTime())
            // Every reminded day lies within 31 days of today.
            assertTrue(day <= LocalDate.now().plusDays(31))
            assertEquals(LunarCalendar.formatLunarDate(day), intent.getStringExtra("lunar_label"))
            LunarCalendar.toLunar(day).day to intent.getIntExtra("advance_day", -1)
        }
        // Each alarm maps to a pair of lunar day and advance, and the set must be exactly days 1
        // and 15, each at advance 0 and 1.
        assertEquals(setOf(1 to 0, 1 to 1, 15 to 0, 15 to 1), set.toSet())

        // The day-before reminder of 十五 posts its notification.
        val alarm = alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.let { i -> i.getIntExtra("advance_day", -1) == 1 && i.getStringExtra("lunar_label")!!.endsWith("十五") } }
        // Delivers the saved intent straight to the receiver, as the alarm firing would.
        LunarReminderAlarmReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The day-before text wraps the label taken from the alarm's intent.
        assertEquals("明天就是${shadowOf(alarm.operation).savedIntent.getStringExtra("lunar_label")}了",
            notification.extras.getString(NotificationCompat.EXTRA_TEXT))

        LunarSettingsSaveAction(ReminderPreferences(context), context, saving)(false, "08:00", setOf("0", "1"))
        // Saving with reminders off cancels all four alarms.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(false, saving.value)
    }
}
