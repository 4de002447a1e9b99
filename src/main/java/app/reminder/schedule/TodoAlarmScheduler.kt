package app.reminder.schedule

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.notification.TodoReminderReceiver
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * 투두 알람 예약 관리 클래스
 *
 * AlarmManager를 사용하여 투두별 알림을 예약/취소한다.
 * Event 모델 대신 TodoEntity를 직접 사용하며, SecurityException 시 setAndAllowWhileIdle 폴백을 사용한다.
 */
class TodoAlarmScheduler(val context: Context) {

    /**
     * Fetched once when the scheduler is built and shared by every scheduling and cancelling call.
     */
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * 날짜/시각 알림용 requestCode 산출
     *
     * 50000 + 양수 key.hashCode() * 2 + 타입 오프셋.
     */
    fun requestCodeForTodo(typeOffset: Int, key: String): Int {
        // The sign bit is masked off and the hash doubled before the offset is added. A key hash
        // of 7 gives 50014 for the due alarm and 50015 for the advance alarm.
        return 50000 + key.hashCode().and(0x7FFFFFFF) * 2 + typeOffset
    }

    /**
     * 특정 투두의 알람 취소 (날짜 알림 + 시간 알림)
     */
    fun cancelTodoAlarms(todoId: String) {
        // 날짜 기반 알림 취소
        val dateRequestCode = requestCodeForTodo(0, todoId)
        // Cancelling matches on the request code and an Intent that is filter-equal to the
        // scheduled one. Extras do not count toward that match, so a bare Intent to the same
        // receiver finds the alarm.
        val dateIntent = Intent(context, TodoReminderReceiver::class.java)
        val dateReceiverPI = PendingIntent.getBroadcast(context, dateRequestCode, dateIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(dateReceiverPI)
        dateReceiverPI.cancel()

        // 사전 알림 취소
        val advanceRequestCode = requestCodeForTodo(1, todoId)
        val advanceIntent = Intent(context, TodoReminderReceiver::class.java)
        val advanceReceiverPI = PendingIntent.getBroadcast(context, advanceRequestCode, advanceIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(advanceReceiverPI)
        advanceReceiverPI.cancel()

        // todoId.hashCode() + 9999 requestCode 의 시간 기반 알림도 취소
        val legacyHourRequestCode = todoId.hashCode() + 9999
        // Neither scheduleTodo nor scheduleDueReminder sets an alarm under this code; it is only
        // cleared here. Because the hash is not masked, the code can be negative, and the addition
        // can wrap past Int.MAX_VALUE.
        val intent = Intent(context, TodoReminderReceiver::class.java)
        val receiverPI = PendingIntent.getBroadcast(context, legacyHourRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(receiverPI)
        receiverPI.cancel()
    }

    /**
     * 투두 알람 예약
     *
     * - 사전 알림(1타입): reminderTime > 0 이고 알림 시각이 현재보다 미래일 때만 예약
     * - 당일 알림(0타입): dueDate 당일 dueTime(없으면 23:59)에 예약
     * - 완료/기한 없음이면 아무것도 하지 않고, 과거 시점이면 기존 알람 취소만 수행
     */
    fun scheduleTodo(todo: TodoEntity) {
        try {
            if (todo.isCompleted || todo.dueDate == null) {
                return
            }

            cancelTodoAlarms(todo.id)

            // LocalDate.parse accepts only the ISO form yyyy-MM-dd, for example 2030-05-01. Any
            // other text returns here with nothing scheduled.
            val dueDate = (try { LocalDate.parse(todo.dueDate) } catch (e: Exception) { null }) ?: return
            // This accepts ISO times such as 18:00 or 18:00:30. A null or unparsable dueTime falls
            // back to 23:59 on the due date.
            val dueTimeParsed = todo.dueTime?.let {
                try { LocalTime.parse(it) } catch (e: Exception) { null }
            }
            val triggerDateTime = if (dueTimeParsed != null) {
                LocalDateTime.of(dueDate, dueTimeParsed)
            } else {
                LocalDateTime.of(dueDate, LocalTime.of(23, 59))
            }
            val triggerTime = triggerDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

            // When the due instant is not in the future, neither alarm is set, not even an advance
            // reminder that might still lie ahead.
            if (triggerTime <= System.currentTimeMillis()) {
                return
            }

            // reminderTime is a string of minutes. A null or non-numeric value becomes 0, which
            // means no advance alarm.
            val reminderMinutes = todo.reminderTime?.toIntOrNull() ?: 0
            val now = System.currentTimeMillis()

            // 사전 알림 (reminderTime > 0) — 알림 시각이 현재보다 미래일 때만 예약
            if (reminderMinutes > 0) {
                // Example: a due time of 18:00 with reminderMinutes 30 subtracts 30 × 60,000 =
                // 1,800,000 ms, giving 17:30. The Long literal keeps the product from overflowing
                // Int for large minute counts.
                val advanceTime = triggerTime - (reminderMinutes * 60_000L)
                if (advanceTime > now) {
                    // The advance broadcast carries due date, time, repeat rule and note as
                    // extras. The due-time broadcast below carries only id, title, type and hidden
                    // flag.
                    val intent = Intent(context, TodoReminderReceiver::class.java).apply {
                        putExtra("todo_id", todo.id)
                        putExtra("todo_title", todo.title)
                        putExtra("reminder_type", 1) // 사전 알림
                        putExtra("is_hidden", todo.isHidden)
                        putExtra("advance_minutes", reminderMinutes)
                        putExtra("due_date", todo.dueDate)
                        putExtra("due_time", todo.dueTime)
                        putExtra("repeat_rule", todo.repeatRule)
                        putExtra("note", todo.note)
                    }

                    // Offset 1 gives this alarm a different code from the offset-0 due alarm, so
                    // neither replaces the other. FLAG_UPDATE_CURRENT refreshes the extras of an
                    // existing PendingIntent with this code.
                    val advancePendingIntent = PendingIntent.getBroadcast(
                        context,
                        requestCodeForTodo(1, todo.id),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // From API 31, exact alarms are used only when canScheduleExactAlarms allows
                    // them. Otherwise setAndAllowWhileIdle is used, and the system may deliver the
                    // alarm late. Before API 31 the alarm is always exact.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                advanceTime,
                                advancePendingIntent
                            )
                        } else {
                            alarmManager.setAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                advanceTime,
                                advancePendingIntent
                            )
                        }
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            advanceTime,
                            advancePendingIntent
                        )
                    }
                }
            }

            // 당일 기한 시간 알림
            val intent = Intent(context, TodoReminderReceiver::class.java).apply {
                putExtra("todo_id", todo.id)
                putExtra("todo_title", todo.title)
                putExtra("reminder_type", 0) // 당일 알림
                putExtra("is_hidden", todo.isHidden)
            }

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCodeForTodo(0, todo.id),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The due alarm follows the same exact-or-inexact choice as the advance alarm above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTime,
                        pendingIntent
                    )
                } else {
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTime,
                        pendingIntent
                    )
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
                )
            }
        } catch (e: SecurityException) {
            // SCHEDULE_EXACT_ALARM 권한 없으면 setAndAllowWhileIdle로 폴백
            try {
                // This reruns the whole computation with inexact alarms only, and any failure in
                // it is swallowed. If the advance alarm was already set exactly, the rerun sets
                // the same request code again, so the same PendingIntent is reused and the alarm
                // is replaced.
                scheduleDueReminder(todo)
            } catch (e: Exception) {}
        } catch (e: Exception) {
            // 기타 예외는 무시
        }
    }

    /**
     * 기한 알림 폴백 (SCHEDULE_EXACT_ALARM 권한 없을 때)
     */
    fun scheduleDueReminder(todo: TodoEntity) {
        // These are the same checks and trigger computation as in scheduleTodo, but without a
        // cancel first. Setting an alarm on an existing PendingIntent replaces the earlier alarm
        // instead of adding a second one.
        if (todo.isCompleted || todo.dueDate == null) return

        val date = (try { LocalDate.parse(todo.dueDate) } catch (e: Exception) { null }) ?: return
        val timeParsed = todo.dueTime?.let { try { LocalTime.parse(it) } catch (e: Exception) { null } }
        val triggerDateTime = if (timeParsed != null) LocalDateTime.of(date, timeParsed)
            else LocalDateTime.of(date, LocalTime.of(23, 59))
        val triggerTime = triggerDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

        if (triggerTime <= System.currentTimeMillis()) return

        val reminderMinutes = todo.reminderTime?.toIntOrNull() ?: 0
        val now = System.currentTimeMillis()

        // 사전 알림 (setAndAllowWhileIdle 폴백)
        if (reminderMinutes > 0) {
            val advanceTime = triggerTime - (reminderMinutes * 60_000L)
            if (advanceTime > now) {
                val advanceIntent = Intent(context, TodoReminderReceiver::class.java).apply {
                    putExtra("todo_id", todo.id)
                    putExtra("todo_title", todo.title)
                    putExtra("reminder_type", 1)
                    putExtra("is_hidden", todo.isHidden)
                    putExtra("advance_minutes", reminderMinutes)
                    putExtra("due_date", todo.dueDate)
                    putExtra("due_time", todo.dueTime)
                    putExtra("repeat_rule", todo.repeatRule)
                    putExtra("note", todo.note)
                }
                val advancePendingIntent = PendingIntent.getBroadcast(context, requestCodeForTodo(1, todo.id), advanceIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, advanceTime, advancePendingIntent)
            }
        }

        // 당일 알림 폴백
        val intent = Intent(context, TodoReminderReceiver::class.java).apply {
            putExtra("todo_id", todo.id)
            putExtra("todo_title", todo.title)
            putExtra("reminder_type", 0)
            putExtra("is_hidden", todo.isHidden)
        }
        val pendingIntent = PendingIntent.getBroadcast(context, requestCodeForTodo(0, todo.id), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The due alarm is always inexact here, regardless of API level or permission state.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
    }
}
