/*
 * Turns scheduled event alarms into work. onReceive checks the extras, keeps the broadcast alive
 * with goAsync and moves to an IO coroutine that reads the event again from the database. The
 * archive type sets the archive flag and redraws the widget, and every other type goes through
 * showNotification, which can also be called directly. showNotification registers the channel and
 * builds a tap intent back to MainActivity. It then picks private or plain text, applies the sound
 * and vibration switches from reminder_settings and posts under EventAlarmScheduler's request code
 * for the event.
 */
package com.norrano.zltx.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.reminder.schedule.EventAlarmScheduler
import com.norrano.eventplanner.DatabaseHolder
import com.norrano.eventplanner.MainActivity
import com.norrano.eventplanner.R
import com.norrano.zltx.model.toEvent
import com.norrano.zltx.widget.CountdownWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the event alarms that EventAlarmScheduler sets: "today", "1_day" and "3_day" reminders
 * post a notification; "archive" archives the expired event and refreshes the widget.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val eventId = intent.getLongExtra("event_id", -1L)
        // -1 is the default for a missing extra, so an alarm without an event id does nothing.
        if (eventId == -1L) return
        // A missing type counts as a same-day reminder, so the alarm notifies rather than
        // archives.
        val reminderType = intent.getStringExtra("reminder_type") ?: "today"

        // The finish in the finally block must run on every path, early returns included, or the
        // pending broadcast is never released.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = DatabaseHolder.getDatabase(context)
                // The event is read again, so a deleted or archived event posts nothing.
                val event = db.eventDao().getById(eventId)?.toEvent() ?: return@launch
                if (event.isArchived) return@launch
                if (reminderType == "archive") {
                    db.eventDao().archiveById(eventId)
                    CountdownWidget.WidgetUpdater.updateAll(context)
                } else if (event.reminderEnabled) {
                    showNotification(
                        context, eventId, event.title,
                        intent.getStringExtra("event_date") ?: event.targetDate,
                        intent.getIntExtra("days_remaining", 0),
                        intent.getBooleanExtra("is_private", event.isPrivate)
                    )
                }
            } catch (_: Exception) {
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        fun showNotification(
            context: Context, eventId: Long, title: String, eventDate: String,
            daysRemaining: Int, isPrivate: Boolean
        ) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channel = NotificationChannel(
                "event_reminders", "日程提醒",
                NotificationManager.IMPORTANCE_HIGH
            ).apply { description = "倒数日到期提醒" }
            // Registering the same channel id again keeps its existing importance, so this can run
            // on each post.
            notificationManager.createNotificationChannel(channel)

            val openIntent = Intent(context, MainActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from a receiver's context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("navigate_to_event", eventId)
            }
            // The same code is the notification id, so a later alarm of this event replaces it.
            val requestCode = EventAlarmScheduler.requestCodeFor(0, eventId)
            // UPDATE_CURRENT puts the new extras into an existing pending intent with this request
            // code.
            val pendingIntent = PendingIntent.getActivity(
                context, requestCode, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Private events show a placeholder instead of their title.
            val contentTitle = if (isPrivate) "日程提醒" else title
            // Privacy is checked first. After that, daysRemaining 0 or -2 gives the same-day line,
            // and 3 gives the countdown line with the date.
            val contentText = when {
                isPrivate -> "隐私日程，请手动打开查看"
                daysRemaining <= 0 -> "「$title」就是今天"
                else -> "「$title」还有 $daysRemaining 天（$eventDate）"
            }

            val builder = NotificationCompat.Builder(context, "event_reminders").apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(contentTitle)
                setContentText(contentText)
                setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setCategory(NotificationCompat.CATEGORY_REMINDER)
                setAutoCancel(true)
                setContentIntent(pendingIntent)
                // Private visibility keeps the notification text off a secure lock screen.
                setVisibility(if (isPrivate) NotificationCompat.VISIBILITY_PRIVATE else NotificationCompat.VISIBILITY_PUBLIC)
            }

            val prefs = context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE)
            if (prefs.getBoolean("sound_enabled", true)) {
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            } else {
                builder.setSound(null)
            }
            if (prefs.getBoolean("vibration_enabled", true)) {
                // Pattern: start at once, buzz 300 ms, pause 200 ms, buzz 300 ms.
                builder.setVibrate(longArrayOf(0, 300, 200, 300))
            } else {
                builder.setVibrate(null)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13 and later, disabled notifications end here, after the builder is
                // made but before anything is posted.
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return
            }

            notificationManager.notify(requestCode, builder.build())
        }
    }
}
