package com.norrano.zltx.notification

import app.reminder.schedule.TodoAlarmScheduler
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.norrano.eventplanner.DatabaseHolder
import com.norrano.eventplanner.MainActivity
import com.norrano.eventplanner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.LunarCalendar
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

class TodoReminderReceiver : BroadcastReceiver() {
    /**
     * Only the two action branches return early. The snooze-alarm and due-alarm paths start their
     * database job and then fall through to post a notification, as does the advance path
     * (reminder_type 1), which writes nothing.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val todoId = intent.getStringExtra("todo_id") ?: return
        val todoTitle = intent.getStringExtra("todo_title") ?: ""
        val actionType = intent.getStringExtra("action")

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val now = System.currentTimeMillis()

        if (actionType == "snooze") {
            notificationManager.cancel(todoId.hashCode())

            val snoozeMinutes = intent.getIntExtra("snooze_minutes", 5)
            // The wake time is counted from this moment in milliseconds. The default of 5 minutes
            // gives 5 * 60 * 1000 = 300000 ms; the 10-minute button gives 600000 ms.
            val snoozeTimeMillis = System.currentTimeMillis() + snoozeMinutes * 60 * 1000L

            // goAsync keeps the broadcast alive after onReceive returns, until finish() is called
            // at the end of the coroutine, whether or not the database call threw.
            val snoozePendingResult = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val database = DatabaseHolder.getDatabase(context)
                    database.todoDao().restoreUncompleted(todoId, now, snoozeTimeMillis, System.currentTimeMillis())
                } catch (_: Exception) {
                }
                snoozePendingResult.finish()
            }

            val snoozeIntent = Intent(context, TodoReminderReceiver::class.java).apply {
                putExtra("todo_id", todoId)
                putExtra("todo_title", todoTitle)
                // is_snooze makes the next delivery take the snooze-alarm path below. It carries
                // no action or reminder_type, so it is not read as a button tap or an advance
                // reminder.
                putExtra("is_snooze", true)
                putExtra("is_hidden", intent.getBooleanExtra("is_hidden", false))
            }
            val snoozePendingIntent = PendingIntent.getBroadcast(
                context,
                todoId.hashCode() + 9999,
                snoozeIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            try {
                // An exact alarm throws SecurityException when exact-alarm scheduling is not
                // allowed for the app. The catch then falls back to an inexact idle-allowed alarm,
                // which the system may deliver later.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    snoozeTimeMillis,
                    snoozePendingIntent
                )
            } catch (_: SecurityException) {
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    snoozeTimeMillis,
                    snoozePendingIntent
                )
            }
            // A snooze tap only reschedules; no notification is posted until the new alarm fires.
            return
        }

        if (actionType == "complete") {
            notificationManager.cancel(todoId.hashCode())

            val completePendingResult = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val database = DatabaseHolder.getDatabase(context)
                    // A repeating todo was already moved to its next date, with its alarms, by the
                    // due alarm; completing it would end the series.
                    if ((database.todoDao().getById(todoId)?.repeatRule ?: 0) == 0) {
                        database.todoDao().updateCompletion(todoId, true, System.currentTimeMillis())
                        try { TodoAlarmScheduler(context).cancelTodoAlarms(todoId) } catch (_: Exception) {}
                    }
                    database.todoDao().clearSnoozed(todoId)
                } catch (_: Exception) {
                }
                completePendingResult.finish()
            }
            return
        }

        val isSnooze = intent.getBooleanExtra("is_snooze", false)
        // reminder_type 1 is the advance reminder sent before the due time. It has no database
        // effect here and only changes the text and buttons.
        val reminderType = intent.getIntExtra("reminder_type", 0)

        if (isSnooze) {
            val asyncPendingResult = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val database = DatabaseHolder.getDatabase(context)
                    val currentTodo = database.todoDao().getById(todoId)
                    if (currentTodo != null && !currentTodo.isCompleted && currentTodo.repeatRule == 0) {
                        database.todoDao().completeIfNotModified(todoId, now, System.currentTimeMillis(), System.currentTimeMillis())
                    }
                    database.todoDao().clearSnoozed(todoId)
                } catch (_: Exception) {
                }
                asyncPendingResult.finish()
            }
        } else if (reminderType != 1) {
            // Every reminder type other than 1, including 0 when the extra is missing, counts as
            // the due alarm.
            val asyncPendingResult = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val database = DatabaseHolder.getDatabase(context)
                    val currentTodo = database.todoDao().getById(todoId) ?: return@launch

                    if (!currentTodo.isCompleted) {
                        if (currentTodo.repeatRule == 0) {
                            database.todoDao().completeIfNotModified(todoId, now, System.currentTimeMillis(), System.currentTimeMillis())
                        } else {
                            // With useCompletionDate false, a monthly nth-weekday candidate on the
                            // same day as the current due date is skipped. This keeps a due alarm
                            // from landing on the date it just fired for.
                            val nextDate = RecurrenceCalculator.nextDueDate(
                                currentDueDateStr = currentTodo.dueDate,
                                repeatRule = currentTodo.repeatRule,
                                customDays = currentTodo.repeatInterval,
                                customDaysMask = currentTodo.repeatDaysMask,
                                nthOrdinal = currentTodo.repeatOrdinal,
                                weekday = currentTodo.repeatWeekday,
                                isLastDay = currentTodo.isLastDay,
                                repeatEndDate = currentTodo.repeatEndDate,
                                useCompletionDate = false,
                                isLunar = currentTodo.isLunar
                            )
                            if (nextDate != null) {
                                val updated = currentTodo.copy(dueDate = nextDate)
                                database.todoDao().update(updated)
                                // Alarms are scheduled from the updated copy so they follow the
                                // new due date; a scheduling failure is ignored after the row is
                                // saved.
                                try { TodoAlarmScheduler(context).scheduleTodo(updated) } catch (_: Exception) {}
                            }
                        }
                    }
                } catch (_: Exception) {
                } finally {
                    // finish() sits in finally because return@launch above skips the code after
                    // the try.
                    asyncPendingResult.finish()
                }
            }
        }

        // The database jobs above are already running, so disabled notifications stop only the
        // display, not the completion or rescheduling.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return

        // 读取提醒专用设置
        val reminderPrefs = context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE)
        val isHiddenReminder = intent.getBooleanExtra("is_hidden", false)

        // 隐私待办提醒设置
        val appPrefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        val showHiddenTodoReminder = appPrefs.getBoolean("showHiddenTodoReminder", false)

        // isHidden=true + 提醒开关关闭 → 直接返回
        if (isHiddenReminder && !showHiddenTodoReminder) return

        // 通知渠道
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // The channel is created on every reminder. Android keeps a channel's sound and vibration
        // from its first creation, and later calls with the same id update only its name and
        // description.
        val channel = NotificationChannel(
            "todo_reminders",
            "",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "待办事项到期提醒"
            if (reminderPrefs.getBoolean("sound_enabled", true)) {
                setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes)
            } else {
                setSound(null, null)
            }
            enableVibration(reminderPrefs.getBoolean("vibration_enabled", true))
            // The pattern is off/on timings in milliseconds: wait 0, vibrate 300, pause 200,
            // vibrate 300.
            if (reminderPrefs.getBoolean("vibration_enabled", true)) {
                vibrationPattern = longArrayOf(0, 300, 200, 300)
            }
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            setShowBadge(true)
            enableLights(true)
        }
        notificationManager.createNotificationChannel(channel)

        // 通知标题和内容
        val notificationTitle: String
        val notificationContent: String

        if (isHiddenReminder) {
            // isHidden=true：标题和内容通用占位符
            notificationTitle = ""
            notificationContent = "隐私待办，请手动打开查看"
        } else {
            // Snooze alarms and due alarms use fixed titles. Only advance reminders build one from
            // the lead time: under an hour shows minutes, whole hours show hours, otherwise both.
            // For example, 90 gives 1 hour and 30 minutes.
            notificationTitle = if (isSnooze) "" else if (reminderType == 1) {
                val minutes = intent.getIntExtra("advance_minutes", 0)
                val timeStr = when {
                    minutes < 60 -> "${minutes}"
                    minutes % 60 == 0 -> "${minutes / 60}"
                    else -> "${minutes / 60}${minutes % 60}"
                }
                "$todoTitle${timeStr}"
            } else {
                ""
            }

            notificationContent = if (isSnooze) {
                "$todoTitle"
            } else if (reminderType == 1) {
                val todoDate = intent.getStringExtra("due_date")
                val todoTime = intent.getStringExtra("due_time")
                val todoRepeatRule = intent.getIntExtra("repeat_rule", 0)
                val todoNote = intent.getStringExtra("note")
                buildString {
                    if (todoDate != null) {
                        // Date and time are joined by a space when a time exists; otherwise only
                        // the date is shown. With no due_date extra nothing is added.
                        append("${if (!todoTime.isNullOrEmpty()) "$todoDate $todoTime" else todoDate}")
                    }
                    if (todoRepeatRule != 0) {
                        val repeatStr = when (todoRepeatRule) {
                            1 -> ""
                            2 -> ""
                            3 -> ""
                            4 -> ""
                            5 -> ""
                            6 -> ""
                            else -> ""
                        }
                        // The separator goes in only when something was already written, so the
                        // text never starts with one.
                        if (isNotEmpty()) append("")
                        append("$repeatStr")
                    }
                    // A note that is only whitespace is left out, like a missing one.
                    if (todoNote != null && todoNote.isNotBlank()) {
                        if (isNotEmpty()) append("\n")
                        append("$todoNote")
                    }
                }
            } else {
                "$todoTitle"
            }
        }

        // 点击通知 Intent
        val mainIntent = if (isHiddenReminder) {
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("navigate_to_todo_tab", true)
            }
        } else {
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("navigate_to_todo", todoId)
            }
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            todoId.hashCode(),
            mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 全屏意图
        val fullScreenIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("from_todo_reminder", true)
        }
        // Masking with 0x7FFFFFFF clears the sign bit of the hash before the 20000 offset, giving
        // a request code apart from the content intent's.
        val fullScreenPendingIntent = PendingIntent.getActivity(
            context,
            (todoId.hashCode() and 0x7FFFFFFF) + 20000,
            fullScreenIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 构建通知
        val notification = NotificationCompat.Builder(context, "todo_reminders")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(notificationTitle)
            .setContentText(notificationContent)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    if (isHiddenReminder) notificationContent else buildString {
                        // The expanded text is title, a blank line, then date, repeat and note
                        // lines. trim removes the trailing newline, and a result that is blank
                        // after trimming falls back to the short content text.
                        append("$todoTitle")
                        append('\n')
                        append('\n')
                        val date = intent.getStringExtra("due_date")
                        val time = intent.getStringExtra("due_time")
                        if (date != null) {
                            append("${if (!time.isNullOrEmpty()) "$date $time" else date}")
                            append('\n')
                        }
                        val rule = intent.getIntExtra("repeat_rule", 0)
                        if (rule != 0) {
                            val repeatStr = when (rule) {
                                1 -> ""
                                2 -> ""
                                3 -> ""
                                4 -> ""
                                5 -> ""
                                6 -> ""
                                else -> ""
                            }
                            append("$repeatStr")
                            append('\n')
                        }
                        val note = intent.getStringExtra("note")
                        if (note != null && note.isNotBlank()) {
                            append("$note")
                            append('\n')
                        }
                    }.trim().ifBlank { notificationContent }
                )
            )
            .setNumber(1)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setVisibility(if (isHiddenReminder) NotificationCompat.VISIBILITY_PRIVATE else NotificationCompat.VISIBILITY_PUBLIC)
            .setFullScreenIntent(fullScreenPendingIntent, true)
            .setCategory(NotificationCompat.CATEGORY_ALARM)

        // 添加操作按钮：普通提醒为贪睡(5分钟)、贪睡(10分钟)、完成；提前提醒只有完成；贪睡提醒不加按钮
        if (!isSnooze) {
            if (reminderType == 1) {
                val completeCallbackIntent = Intent(context, TodoReminderReceiver::class.java).apply {
                    putExtra("todo_id", todoId)
                    putExtra("todo_title", todoTitle)
                    putExtra("action", "complete")
                }
                // The 3x hash plus 8888, 8889 and 8890 gives the three buttons distinct request
                // codes. The complete button uses 8889 in both branches with the same extras, so
                // either branch yields the same PendingIntent.
                notification.addAction(
                    0,
                    "",
                    PendingIntent.getBroadcast(
                        context, todoId.hashCode() * 3 + 8889, completeCallbackIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            } else {
                // 普通提醒：贪睡5分钟 + 贪睡10分钟 + 完成
                val snoozeCallbackIntent5 = Intent(context, TodoReminderReceiver::class.java).apply {
                    putExtra("todo_id", todoId)
                    putExtra("todo_title", todoTitle)
                    putExtra("action", "snooze")
                    putExtra("snooze_minutes", 5)
                    putExtra("is_hidden", isHiddenReminder)
                }
                // The hidden flag goes along with the snooze so the later snooze alarm keeps the
                // private text and the hidden-reminder check.
                notification.addAction(
                    0,
                    "",
                    PendingIntent.getBroadcast(
                        context, todoId.hashCode() * 3 + 8888, snoozeCallbackIntent5,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )

                val snoozeCallbackIntent10 = Intent(context, TodoReminderReceiver::class.java).apply {
                    putExtra("todo_id", todoId)
                    putExtra("todo_title", todoTitle)
                    putExtra("action", "snooze")
                    putExtra("snooze_minutes", 10)
                    putExtra("is_hidden", isHiddenReminder)
                }
                notification.addAction(
                    0,
                    "",
                    PendingIntent.getBroadcast(
                        context, todoId.hashCode() * 3 + 8890, snoozeCallbackIntent10,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )

                val completeCallbackIntent = Intent(context, TodoReminderReceiver::class.java).apply {
                    putExtra("todo_id", todoId)
                    putExtra("todo_title", todoTitle)
                    putExtra("action", "complete")
                }
                notification.addAction(
                    0,
                    "",
                    PendingIntent.getBroadcast(
                        context, todoId.hashCode() * 3 + 8889, completeCallbackIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        }

        // Builder-level sound, vibration and lights take effect on systems without channels; on
        // channel-based versions the channel settings above apply.
        if (reminderPrefs.getBoolean("sound_enabled", true)) {
            notification.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        }

        if (reminderPrefs.getBoolean("vibration_enabled", true)) {
            notification.setVibrate(longArrayOf(0, 300, 200, 300))
        }

        if (reminderPrefs.getBoolean("sound_enabled", true) || reminderPrefs.getBoolean("vibration_enabled", true)) {
            notification.setDefaults(Notification.DEFAULT_LIGHTS)
        }

        notificationManager.notify(todoId.hashCode(), notification.build())
    }

    object RecurrenceCalculator {

        /**
         * 计算下一次到期日期
         * @param currentDueDateStr 当前到期日期字符串 (yyyy-MM-dd)
         * @param repeatRule 重复规则
         * @param customDays 自定义天数间隔（<=0 时按 1 天）
         * @param customDaysMask 按星期重复的星期掩码
         * @param nthOrdinal 第几个星期几（0=按日期, -1=最后一个）
         * @param weekday 星期几（1-7, 1=一..7=日）
         * @param isLastDay 是否设为每月最后一天
         * @param repeatEndDate 重复结束日期（可选）
         * @param useCompletionDate true 时与当前日期同一天的候选日期也算有效
         * @return 下一次到期日期字符串 (yyyy-MM-dd)，无法计算时返回 null
         */
        fun nextDueDate(
            currentDueDateStr: String?,
            repeatRule: Int,
            customDays: Int,
            customDaysMask: Int,
            nthOrdinal: Int,
            weekday: Int,
            isLastDay: Boolean = false,
            repeatEndDate: String? = null,
            useCompletionDate: Boolean = false,
            isLunar: Boolean = false
        ): String? {
            if (currentDueDateStr == null) return null
            val current = try {
                LocalDate.parse(currentDueDateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            } catch (_: Exception) { return null }

            // Rules 0 to 6 are handled. Rules 2 and 6 return from inside their branch, and any
            // other value gives null.
            val next = when (repeatRule) {
                0 -> return null
                1 -> current.plusDays(1)
                2 -> {
                    // 按星期重复：找下一个匹配的星期几
                    var candidate = current.plusDays(1)
                    for (i in 0 until 14) {
                        // Monday maps to bit 0 and Sunday to bit 6. For mask 17 (Monday and
                        // Friday) a Wednesday due date yields that week's Friday. The scan starts
                        // tomorrow, so today never matches, and a mask of 0 yields null after 14
                        // days.
                        val bit = 1 shl (candidate.dayOfWeek.value - 1)
                        if ((customDaysMask and bit) != 0) return candidate.toString()
                        candidate = candidate.plusDays(1)
                    }
                    return null
                }
                3 -> {
                    // Last-day monthly moves to the last day of the next month, so a due date on
                    // the 15th of a 31-day month goes to the end of the following month.
                    if (isLastDay) {
                        if (isLunar) {
                            val lc = LunarCalendar.toLunar(current)
                            var y = lc.year; val lm = LunarCalendar.leapMonth(y)
                            // hasLeap holds when the current lunar year's leap month is the
                            // current month or the one right after it. leap then marks the target
                            // as a leap month unless the current date already is one.
                            val hasLeap = lm > 0 && (lc.month == lm || (lc.month < lm && lc.month + 1 == lm))
                            var nm = lc.month + 1; var ny = y
                            if (nm > 12) { nm = 1; ny++ }
                            val leap = hasLeap && !lc.leap
                            // mx is the length of the target lunar month. Here it becomes the day,
                            // while the plain lunar branch below uses it to cap the current day.
                            val mx = if (leap) LunarCalendar.daysInLeapMonth(ny) else LunarCalendar.daysInMonth(ny, nm)
                            // When the lunar conversion returns null, the Gregorian last day of
                            // the next month is used.
                            LunarCalendar.fromLunar(ny, nm, mx, leap) ?: current.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth())
                        } else current.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth())
                    } else if (nthOrdinal != 0 && weekday != 0) {
                        val ym = YearMonth.from(current)
                        val newYm = ym.plusMonths(1)
                        if (nthOrdinal == -1) {
                            var candidate = current.with(TemporalAdjusters.lastInMonth(DayOfWeek.of(weekday)))
                            // A candidate on or before the current date rolls to next month. With
                            // useCompletionDate true, a candidate on the current date is kept and
                            // only an earlier one rolls.
                            if (if (useCompletionDate) candidate.isBefore(current) else !candidate.isAfter(current)) {
                                candidate = newYm.atEndOfMonth().with(TemporalAdjusters.lastInMonth(DayOfWeek.of(weekday)))
                            }
                            candidate
                        } else {
                            // Example: if the current date is itself the second Tuesday and
                            // completion dates are not used, the result is the second Tuesday of
                            // the next month.
                            var candidate = nthWeekdayOfMonth(ym, nthOrdinal, weekday)
                            if (if (useCompletionDate) candidate.isBefore(current) else !candidate.isAfter(current)) {
                                candidate = nthWeekdayOfMonth(newYm, nthOrdinal, weekday)
                            }
                            candidate
                        }
                    } else if (isLunar) {
                        val lc = LunarCalendar.toLunar(current)
                        var y = lc.year; val lm = LunarCalendar.leapMonth(y)
                        val hasLeap = lm > 0 && (lc.month == lm || (lc.month < lm && lc.month + 1 == lm))
                        var nm = lc.month + 1; var ny = y
                        if (nm > 12) { nm = 1; ny++ }
                        val leap = hasLeap && !lc.leap
                        val mx = if (leap) LunarCalendar.daysInLeapMonth(ny) else LunarCalendar.daysInMonth(ny, nm)
                        // The lunar day is capped to the target month's length, so day 30 in a
                        // 29-day lunar month becomes 29. A failed conversion falls back to the
                        // Gregorian month step below.
                        LunarCalendar.fromLunar(ny, nm, minOf(lc.day, mx), leap) ?: run {
                            val np = current.plusMonths(1); np.withDayOfMonth(minOf(current.dayOfMonth, np.lengthOfMonth()))
                        }
                    } else {
                        // plusMonths already clamps to the new month's length, so a due date on
                        // the 31st gives the 30th in a 30-day month and the last day of February.
                        val np = current.plusMonths(1)
                        np.withDayOfMonth(minOf(current.dayOfMonth, np.lengthOfMonth()))
                    }
                }
                4 -> {
                    if (isLunar) {
                        val lc = LunarCalendar.toLunar(current)
                        val ny = lc.year + 1
                        // The leap flag carries into the next lunar year only when that year's
                        // leap month has the same number. The day is capped, and a null conversion
                        // falls back to the Gregorian year, where plusYears turns February 29 into
                        // February 28.
                        val lm = LunarCalendar.leapMonth(ny); val leap = lc.leap && lm == lc.month
                        val mx = if (leap) LunarCalendar.daysInLeapMonth(ny) else LunarCalendar.daysInMonth(ny, lc.month)
                        LunarCalendar.fromLunar(ny, lc.month, minOf(lc.day, mx), leap) ?: current.plusYears(1)
                    } else current.plusYears(1)
                }
                5 -> {
                    // An interval of zero or less is treated as one day.
                    val interval = if (customDays > 0) customDays else 1
                    current.plusDays(interval.toLong())
                }
                6 -> {
                    // 找下一个工作日
                    var candidate = current.plusDays(1)
                    // Business days come from LunarCalendar.isBusinessDay, starting tomorrow; no
                    // match within 60 days gives null.
                    for (i in 0 until 60) {
                        if (LunarCalendar.isBusinessDay(candidate)) return candidate.toString()
                        candidate = candidate.plusDays(1)
                    }
                    return null
                }
                else -> return null
            }

            // 检查是否超过重复结束日期
            if (repeatRule == 5 && repeatEndDate != null) {
                try {
                    val endDate = LocalDate.parse(repeatEndDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    // Only the custom-interval rule checks the end date, and a date after the end
                    // stops the series with null. An unparseable end date is ignored and the date
                    // is returned.
                    if (next.isAfter(endDate)) return null
                } catch (_: Exception) {}
            }

            return next.toString()
        }

        /**
         * Finds the nth given weekday (1 is Monday, 7 is Sunday) from the offset between day 1's
         * weekday and the target. Example: the month starts on Thursday (4) and the target is
         * Tuesday (2) with n 2: the offset is 7 - (4 - 2) + 7 = 12, which is day 13.
         */
        fun nthWeekdayOfMonth(ym: YearMonth, n: Int, dayOfWeek: Int): LocalDate {
            val first = ym.atDay(1)
            val firstDow = first.dayOfWeek.value
            // For the first occurrence nextOrSame is enough, including when day 1 is already the
            // target weekday.
            if (n == 1) return first.with(TemporalAdjusters.nextOrSame(DayOfWeek.of(dayOfWeek)))
            val offset = if (dayOfWeek >= firstDow) {
                (dayOfWeek - firstDow).toLong() + (n - 1).toLong() * 7L
            } else {
                (7 - (firstDow - dayOfWeek)).toLong() + (n - 1).toLong() * 7L
            }
            return first.plusDays(offset)
        }
    }
}
