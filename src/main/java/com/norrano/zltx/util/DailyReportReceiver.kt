/*
 * Posts the daily report notification from the extras of a broadcast. The extras are child name,
 * done and total counts, and an optional badge name. Tapping the notification opens the app's
 * launch activity with a flag asking it to open the kid homework page.
 */
package com.norrano.zltx.util

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.time.LocalDate

/**
 * 每日学习报告推送接收器
 * 显示完成进度和徽章通知
 * 通知 ID 由孩子名与当天日期生成，同一天的旧通知会被替换。
 * 点击通知打开 APP 跳转到孩子作业页。
 */
class DailyReportReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val baobeiName = intent.getStringExtra("child_name") ?: "宝贝"
        val doneCount = intent.getIntExtra("done_count", 0)
        val totalCount = intent.getIntExtra("total_count", 0)
        val newBadgeName = intent.getStringExtra("badge_name")

        // The hash of the name followed by today's ISO date stays stable within a day, so a repeat
        // report for the same child replaces the earlier one. It also serves as the PendingIntent
        // request code, keeping each child's tap intent separate.
        val notificationId = (baobeiName + LocalDate.now()).hashCode()
        val today = LocalDate.now()
        val title = "📋 家庭日报 · ${today.monthValue}月${today.dayOfMonth}日"

        val body = buildString {
            // Both counts are zero when the extras are absent, which shows a generic prompt and
            // leaves out any badge line.
            if (doneCount == 0 && totalCount == 0) {
                append("点击查看 $baobeiName 今日学习情况")
            } else {
                append("$baobeiName 已完成 $doneCount/$totalCount 项")
                if (!newBadgeName.isNullOrBlank()) {
                    append("\n🏅 获得徽章：$newBadgeName")
                }
            }
        }

        // 打开 APP 并跳转到孩子作业页
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            putExtra("navigate_to_kid_homework", true)
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, "kid_daily_report")
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        // Without notification permission, notify throws SecurityException; catching it keeps the
        // receiver from crashing, and the report is silently dropped.
        try {
            val manager = NotificationManagerCompat.from(context)
            manager.notify(notificationId, notification)
        } catch (_: SecurityException) {
            // 未获得通知权限
        }
    }
}
