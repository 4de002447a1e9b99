package com.norrano.zltx.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norrano.eventplanner.DatabaseHolder
import com.norrano.eventplanner.MainActivity
import com.norrano.eventplanner.R
import com.norrano.zltx.model.toEvent
import app.reminder.schedule.EventAlarmScheduler
import app.reminder.schedule.TodoAlarmScheduler
import com.norrano.zltx.widget.CountdownWidget
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Worker：
 * 1. 重新调度所有日程的提醒闹钟
 * 2. 更新桌面 Widget
 * 3. 检查过期待办 → 重算循环 / 标记完成
 */
class ReminderWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val context = applicationContext

        // 重新调度所有事件的提醒闹钟
        val scheduler = EventAlarmScheduler(context)
        val db = DatabaseHolder.getDatabase(context)
        // If the database read throws, rescheduleAll is still called, but with an empty list.
        val events = try {
            db.eventDao().getAllSync().map { it.toEvent() }
        } catch (_: Exception) {
            emptyList()
        }
        scheduler.rescheduleAll(events)
        // Runs on every pass, whether or not loading the events succeeded.
        LunarReminderAlarmReceiver.schedule(context)

        // 更新 Widget
        try {
            val widgetUpdater = CountdownWidget.WidgetUpdater
            widgetUpdater.updateAll(context)
        } catch (_: Exception) {
            // 忽略错误
        }

        // 检查过期待办
        checkOverdueTodos(context)

        // Success is returned unconditionally, so WorkManager never retries this work because a
        // stage failed.
        return Result.success()
    }

    /**
     * 检查并处理过期待办：
     * - 循环待办：计算下一个日期，重新调度闹钟
     * - 非循环待办：标记为已完成
     */
    private suspend fun checkOverdueTodos(context: Context) {
        try {
            val dao = DatabaseHolder.getDatabase(context).todoDao()
            val todos = dao.getAllUncompletedSync()
            val now = LocalDateTime.now()
            val today = now.toLocalDate()

            for (todo in todos) {
                val dateStr = todo.dueDate ?: continue
                // Parse date string, skip if format is invalid
                val remindDate = try {
                    LocalDate.parse(dateStr)
                } catch (_: Exception) {
                    continue
                }
                // Determine overdue status using time-aware comparison
                val timeStr = todo.dueTime
                val isOverdue = if (timeStr != null) {
                    val remindTime = try {
                        LocalTime.parse(timeStr)
                    } catch (_: Exception) {
                        null
                    }
                    if (remindTime != null) {
                        now.isAfter(LocalDateTime.of(remindDate, remindTime))
                    } else {
                        today.isAfter(remindDate)
                    }
                } else {
                    today.isAfter(remindDate)
                }
                if (!isOverdue) continue

                // A repeatRule of 0 selects the one-off branch; any other value counts as
                // repeating.
                if (todo.repeatRule != 0) {
                    // 循环待办：计算下一个日期，直到不早于现在（与编辑页保存时相同）
                    var result: String? = null
                    var candidate = todo.dueDate
                    val dueTime = timeStr?.let { runCatching { LocalTime.parse(it) }.getOrNull() }
                    while (true) {
                        candidate = TodoReminderReceiver.RecurrenceCalculator.nextDueDate(
                            currentDueDateStr = candidate,
                            repeatRule = todo.repeatRule,
                            customDays = todo.repeatInterval,
                            customDaysMask = todo.repeatDaysMask,
                            nthOrdinal = todo.repeatOrdinal,
                            weekday = todo.repeatWeekday,
                            isLastDay = todo.isLastDay,
                            repeatEndDate = todo.repeatEndDate,
                            useCompletionDate = false,
                            isLunar = todo.isLunar
                        ) ?: break
                        result = candidate
                        // A candidate that is not an ISO date makes this throw, and the outer
                        // catch then ends the whole sweep.
                        val nextDate = LocalDate.parse(candidate)
                        if (if (dueTime != null) !LocalDateTime.of(nextDate, dueTime).isBefore(now) else !nextDate.isBefore(today)) break
                    }
                    if (result != null) {
                        dao.update(todo.copy(dueDate = result))
                        val alarmScheduler = TodoAlarmScheduler(context)
                        alarmScheduler.scheduleTodo(todo.copy(dueDate = result))
                    }
                } else {
                    // 非循环待办：标记完成，取消闹钟
                    val alarmScheduler = TodoAlarmScheduler(context)
                    alarmScheduler.cancelTodoAlarms(todo.id)
                    // Shadows the outer now with epoch milliseconds, which are stored as the
                    // completion timestamp.
                    val now = System.currentTimeMillis()
                    dao.updateCompletion(todo.id, true, now)
                    showOverdueNotification(context, todo.title, todo.id)
                }
            }
        } catch (_: Exception) {
            // 出错时忽略
        }
    }

    companion object {
        /**
         * 发送待办过期通知
         */
        fun showOverdueNotification(context: Context, title: String, todoId: String) {
            try {
                val notificationManager = context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

                // 创建通知渠道
                val channel = NotificationChannel(
                    "todo_overdue_reminders",
                    "待办过期提醒",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "待办过期自动提醒"
                    enableVibration(true)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }
                notificationManager.createNotificationChannel(channel)

                // 创建点击通知跳转到 APP
                val launchIntent = Intent(
                    context,
                    MainActivity::class.java
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("navigate_to_todo", todoId)
                }
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    todoId.hashCode(),
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )

                // 构建通知
                val notification = NotificationCompat.Builder(
                    context,
                    "todo_overdue_reminders"
                )
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("待办已过期")
                    .setContentText("「$title」时间已到")
                    .setStyle(NotificationCompat.BigTextStyle().bigText("「$title」时间已到"))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setCategory(NotificationCompat.CATEGORY_ALARM)
                    .build()

                notificationManager.notify(todoId.hashCode(), notification)
            } catch (_: Exception) {
                // 通知发送失败，忽略
            }
        }
    }
}
