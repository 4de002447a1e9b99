package app.reminder.schedule

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.norrano.zltx.data.local.TimeCapsuleEntity
import com.norrano.zltx.notification.CapsuleAlarmReceiver
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * 时光胶囊解锁闹钟：到 openDate + openTime 时触发 CapsuleAlarmReceiver。
 * 请求码为 ID 哈希 + 50000，与 CapsuleViewModel 取消时所用相同。
 */
class CapsuleScheduler(val context: Context) {

    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun schedule(title: String, openDate: String, openTime: String, capsuleId: Long) {
        val triggerTime = LocalDateTime.parse("${openDate}T$openTime")
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // A time already past schedules nothing.
        if (triggerTime <= System.currentTimeMillis()) return

        val intent = Intent(context, CapsuleAlarmReceiver::class.java).apply {
            putExtra("capsule_id", capsuleId)
            putExtra("capsule_title", title)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            (capsuleId.hashCode() and 0x7fffffff) + 50000,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        }
    }

    /** 开机后重新登记所有未开启胶囊的闹钟（无 openTime 时按 08:00） */
    fun scheduleAll(capsules: List<TimeCapsuleEntity>) {
        capsules.forEach { schedule(it.title, it.openDate, it.openTime ?: "08:00", it.id) }
    }
}
