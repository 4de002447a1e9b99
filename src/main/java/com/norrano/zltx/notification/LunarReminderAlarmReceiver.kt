/*
 * Keeps a self-renewing chain of reminders for the lunar first and fifteenth days. schedule
 * computes, for each lunar day and each chosen advance of 0, 1, 3 or 7 days, the next trigger
 * time, and arms an alarm aimed at this receiver. onReceive re-runs schedule before anything else,
 * then posts a notification from the extras that schedule put on the intent; BootReceiver also
 * calls schedule after a reboot. The request code ties the parts together: the alarm and the tap
 * PendingIntent use it, the full-screen PendingIntent uses it plus 1, and the notification id is
 * it plus 30000.
 */
package com.norrano.zltx.notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.util2.LunarCalendar
import com.norrano.eventplanner.MainActivity
import com.norrano.eventplanner.R
import settings.ReminderPreferences
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

class LunarReminderAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The next reminders are set first, so the chain goes on even when nothing is posted.
        schedule(context)
        val lunarTitle = intent.getStringExtra("lunar_title") ?: "农历提醒"
        val lunarLabel = intent.getStringExtra("lunar_label") ?: ""
        val advanceDay = intent.getIntExtra("advance_day", 0)
        // Extras missing from the intent fall back to advance 0 and request code 0.
        val requestCode = intent.getIntExtra("lunar_request_code", 0)

        // Advances 0 and 1 have their own wording; any other count puts the number of days into
        // the text.
        val timeText = when (advanceDay) {
            0 -> "今天是$lunarLabel"
            1 -> "明天就是${lunarLabel}了"
            3 -> "3天后是$lunarLabel"
            7 -> "7天后是$lunarLabel"
            else -> "${advanceDay}天后是$lunarLabel"
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            "lunar_reminder_alarm", "农历提醒",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "农历初一、十五自动提醒"
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            setShowBadge(true)
        }
        notificationManager.createNotificationChannel(channel)

        val openIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("from_lunar_reminder", true)
        }
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The second request code keeps the full-screen PendingIntent distinct from the tap one.
        val fullScreenPi = PendingIntent.getActivity(
            context, requestCode + 1, openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, "lunar_reminder_alarm").apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(lunarTitle)
            setContentText(timeText)
            setStyle(NotificationCompat.BigTextStyle().bigText(timeText))
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setFullScreenIntent(fullScreenPi, true)
            setCategory(NotificationCompat.CATEGORY_ALARM)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        }

        // The 30000 offset keeps the id apart from the request codes; for example, 十五 with advance
        // 3 has code 41503 and notification id 71503.
        notificationManager.notify(requestCode + 30000, notification.build())
    }

    companion object {
        /**
         * Sets, for each stored advance day, the alarm of the next lunar 初一 and 十五 at the stored time
         * (lunar_reminder_settings); with the reminder off, only clears them. Request codes are
         * 40000 + lunar day * 100 + advance day.
         */
        fun schedule(context: Context) {
            val settings = ReminderPreferences(context)
            val enabled = settings.preferences.getBoolean("lunar_enabled", true)
            // A missing or unparsable time falls back to 08:00.
            val time = runCatching { LocalTime.parse(settings.preferences.getString("lunar_time", "08:00")) }.getOrNull() ?: LocalTime.of(8, 0)
            // Advance days come as strings, and non-numeric entries are dropped. Numbers other
            // than 0, 1, 3 and 7 are never armed, because the loop only visits those.
            val advanceDays = settings.advanceDays().mapNotNull { it.toIntOrNull() }
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // now is read once, so the window and every comparison use the same instant.
            val now = LocalDateTime.now()
            // Each 初一 and 十五 of the coming 62 days (a lunar month has at most 30 days and the advance
            // is at most 7, so every next reminder falls on one of them), converted once for all.
            val lunarDays = (0L..62L).map { now.toLocalDate().plusDays(it) }
                .map { it to LunarCalendar.toLunar(it).day }.filter { it.second == 1 || it.second == 15 }
            for (lunarDay in listOf(1, 15)) for (advance in listOf(0, 1, 3, 7)) {
                val requestCode = 40000 + lunarDay * 100 + advance
                val intent = Intent(context, LunarReminderAlarmReceiver::class.java)
                // Each alarm is cancelled first, so a disabled or deselected slot stays cleared.
                // The bare intent matches the armed one because PendingIntent matching ignores
                // extras.
                alarmManager.cancel(PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                if (!enabled || advance !in advanceDays) continue
                // The first lunar day ahead whose reminder (advance days before, at the set time) is still to come.
                val target = lunarDays.firstOrNull { (date, day) -> day == lunarDay && date.minusDays(advance.toLong()).atTime(time).isAfter(now) }
                    ?.first ?: continue
                intent.putExtra("lunar_label", LunarCalendar.formatLunarDate(target))
                    .putExtra("advance_day", advance)
                    .putExtra("lunar_request_code", requestCode)
                // The trigger is advance days before the target, at the set time, in the system
                // zone. For example, if today is 十五 at 10:00 with time 08:00 and advance 0,
                // today's reminder has passed, so the next 十五 in the window is used.
                val triggerTime = target.minusDays(advance.toLong()).atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // On Android 12+ without exact-alarm permission, the inexact call is used and the
                // system may defer delivery; both calls may fire while the device is idle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
                }
            }
        }
    }
}
