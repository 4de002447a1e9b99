package com.norrano.zltx.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.norrano.eventplanner.MainActivity
import com.norrano.eventplanner.R

class LunarReminderAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val lunarTitle = intent.getStringExtra("lunar_title") ?: "农历提醒"
        val lunarLabel = intent.getStringExtra("lunar_label") ?: ""
        val advanceDay = intent.getIntExtra("advance_day", 0)
        // Defaults to 0 when missing. It is used as requestCode and requestCode + 1 for the
        // PendingIntents and as requestCode + 30000 for the notification id. For example, 100 uses
        // 100 and 101, and posts as 30100.
        val requestCode = intent.getIntExtra("lunar_request_code", 0)

        // 0 means the day itself and 1 means tomorrow. Any other count uses the "N days later"
        // wording.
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
        // A different request code keeps this PendingIntent distinct. With the same code and an
        // equal intent, getActivity would hand back the content PendingIntent again.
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

        // On Android 13+ nothing is posted if notifications are disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        }

        notificationManager.notify(requestCode + 30000, notification.build())
    }
}
