/*
 * Posts the unlock notification when a time capsule's alarm fires, built from the capsule id and
 * title in the intent extras. Tapping it, or its full-screen intent on Android 10+, opens
 * MainActivity with navigate_to_capsule set. One code derived from the id serves both as the
 * PendingIntent request code and as the notification id. So each capsule has its own notification,
 * and a repeated alarm for the same capsule replaces it.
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
import com.norrano.eventplanner.MainActivity
import com.norrano.eventplanner.R

class CapsuleAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val capsuleId = intent.getLongExtra("capsule_id", -1)
        val title = intent.getStringExtra("capsule_title") ?: "时光胶囊"

        // A missing id reads as -1, and then nothing is posted.
        if (capsuleId == -1L) return

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            "capsule_channel", "时光胶囊",
            NotificationManager.IMPORTANCE_HIGH
        ).apply { description = "时光胶囊到期解锁提醒" }
        notificationManager.createNotificationChannel(channel)

        val openIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("navigate_to_capsule", true)
        }
        // Long.hashCode folds the high and low halves together, and the mask clears the sign bit
        // so the code is never negative; for example, id 5 gives 5 + 60000 = 60005.
        val requestCode = (capsuleId.hashCode() and 0x7FFFFFFF) + 60000
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, "capsule_channel").apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle("「$title」已解锁")
            setContentText("一封写给自己的信，现在可以打开了")
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setCategory(NotificationCompat.CATEGORY_REMINDER)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        }

        val prefs = context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE)
        // On Android 8+ the channel's sound and vibration take precedence over these builder
        // settings.
        if (prefs.getBoolean("sound_enabled", true)) {
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        } else {
            builder.setSound(null)
        }
        if (prefs.getBoolean("vibration_enabled", true)) {
            // The pattern starts at once, vibrates 300 ms, pauses 200 ms, then vibrates 300 ms.
            builder.setVibrate(longArrayOf(0, 300, 200, 300))
        } else {
            builder.setVibrate(null)
        }

        // Android 10+ full screen intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setFullScreenIntent(pendingIntent, true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        }

        notificationManager.notify(requestCode, builder.build())
    }

    companion object
}
