/*
 * Registers a repeating daily wake-up alarm that broadcasts to DailyReportReceiver with the
 * child's name and counts as extras. The first alarm fires at the next 7:00 in the device's
 * default time zone.
 */
package app.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.norrano.zltx.util.DailyReportReceiver
import java.util.Calendar

fun scheduleDailyReport(context: Context, childName: String, doneCount: Int, totalCount: Int) {
    val receiverIntent = Intent(context, DailyReportReceiver::class.java).apply {
        putExtra("child_name", childName)
        putExtra("done_count", doneCount)
        putExtra("total_count", totalCount)
        putExtra("badge_name", null as String?)
    }
    // The request code hashes the child name plus "daily", so a later call for the same child
    // updates its extras through FLAG_UPDATE_CURRENT and replaces its alarm instead of adding a
    // second one.
    val pendingIntent = PendingIntent.getBroadcast(
        context, "${childName}daily".hashCode(), receiverIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 7)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        // If 7:00 today has already passed, the first alarm moves to tomorrow.
        if (before(Calendar.getInstance())) add(Calendar.DAY_OF_MONTH, 1)
    }
    alarmManager.setRepeating(
        AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
        AlarmManager.INTERVAL_DAY, pendingIntent
    )
}
