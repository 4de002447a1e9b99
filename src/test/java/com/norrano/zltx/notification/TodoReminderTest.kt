package com.norrano.zltx.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.reminder.schedule.TodoAlarmScheduler
import app.util2.ChineseDays
import com.norrano.eventplanner.DatabaseHolder
import com.norrano.zltx.data.local.TodoEntity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Repeating todos as the alarms (through their PendingIntents) and the daily worker move them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TodoReminderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val dao = DatabaseHolder.getDatabase(context).todoDao()

    private fun stored(id: String) = runBlocking { dao.getById(id)!! }

    /**
     * Idles the main looper and checks done up to 300 times, 10 ms apart, for about 3 seconds at
     * most. On timeout it returns without error, and the assertions that follow decide.
     */
    private fun settle(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }

    private fun dueAlarm(id: String) = alarms.scheduledAlarms.single {
        shadowOf(it.operation).savedIntent.let { i -> i.getStringExtra("todo_id") == id && i.getIntExtra("reminder_type", -1) == 0 }
    }

    /**
     * Converts a local date-time to epoch milliseconds in the device zone, the form of alarm
     * trigger times.
     */
    private fun millis(at: LocalDateTime) = at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun completeFromADailyTodosNotificationLeavesItOpenOnItsNextDateWithItsAlarm() {
        val tomorrow = LocalDate.now().plusDays(1)
        // Snoozed once, so the end of the 完成 action shows as the snooze being cleared.
        val todo = TodoEntity(title = "吃药", dueDate = tomorrow.toString(), dueTime = "09:00", repeatRule = 1, snoozedUntil = 1L)
        runBlocking { dao.insert(todo) }
        TodoAlarmScheduler(context).scheduleTodo(todo)

        // The due alarm goes off: the todo moves a day on, its alarm is set again (cancelled, then set) and its notification is posted.
        dueAlarm(todo.id).operation!!.send()
        val next = tomorrow.plusDays(1).toString()
        // Waits until the stored dueDate has moved to the day after tomorrow and the alarm is set
        // again for 09:00 that day. runCatching covers the moment when the old alarm is cancelled
        // and the new one is not yet set.
        settle { stored(todo.id).dueDate == next && runCatching { dueAlarm(todo.id).triggerAtTime }.getOrNull() == millis(tomorrow.plusDays(1).atTime(9, 0)) }
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Picks the notification action whose intent carries action complete.
        val complete = notification.actions.single { shadowOf(it.actionIntent).savedIntent.getStringExtra("action") == "complete" }

        complete.actionIntent.send()
        settle { stored(todo.id).let { it.isCompleted || it.snoozedUntil == null } }
        assertFalse(stored(todo.id).isCompleted)
        assertEquals(null, stored(todo.id).snoozedUntil)
        assertEquals(next, stored(todo.id).dueDate)
        assertEquals(millis(tomorrow.plusDays(1).atTime(9, 0)), dueAlarm(todo.id).triggerAtTime)
    }

    @Test
    fun aDueReminderVibratesWithTheDefaultSettings() {
        val todo = TodoEntity(title = "取快递", dueDate = LocalDate.now().plusDays(1).toString(), dueTime = "09:00")
        runBlocking { dao.insert(todo) }
        TodoAlarmScheduler(context).scheduleTodo(todo)

        dueAlarm(todo.id).operation!!.send()
        // Gives the work started by the alarm time to finish before the channel is read.
        settle { stored(todo.id).isCompleted }
        assertTrue(context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("todo_reminders").shouldVibrate())
    }

    @Test
    fun todosWithNeighbouringIdsKeepEachTheirOwnAlarms() {
        // Ids "1" and "2" hash to 49 and 50.
        val day = LocalDate.now().plusDays(1)
        TodoAlarmScheduler(context).scheduleTodo(TodoEntity(id = "1", title = "交房租", dueDate = day.toString(), dueTime = "09:00", reminderTime = "30"))
        TodoAlarmScheduler(context).scheduleTodo(TodoEntity(id = "2", title = "还信用卡", dueDate = day.toString(), dueTime = "10:00"))

        val advance = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getIntExtra("reminder_type", -1) == 1 }
        assertEquals(listOf("1"), advance.map { shadowOf(it.operation).savedIntent.getStringExtra("todo_id") })
        assertEquals(millis(day.atTime(8, 30)), advance.single().triggerAtTime)
        assertEquals(millis(day.atTime(10, 0)), dueAlarm("2").triggerAtTime)
    }

    @Test
    fun statutoryWorkdayRuleSkipsHolidaysAndKeepsMakeUpWorkdays() {
        ChineseDays.init(context)
        // 法定工作日 (rule 6): 国庆 runs 10-01..10-07, and Saturday 10-10 is a 调休 workday.
        assertEquals("2026-10-08", TodoReminderReceiver.RecurrenceCalculator.nextDueDate("2026-09-30", 6, 0, 0, 0, 0))
        // From Friday 10-09, the next date is Saturday 10-10, because that make-up workday counts.
        assertEquals("2026-10-10", TodoReminderReceiver.RecurrenceCalculator.nextDueDate("2026-10-09", 6, 0, 0, 0, 0))
    }

    @Test
    fun dailyRunBringsAnOverdueDailyTodoToTheNextDueTimeWithItsAlarm() {
        val now = LocalDateTime.now()
        // The due time is 30 minutes from now with seconds dropped. Near midnight it wraps: at
        // 23:50 it becomes 00:20.
        val time = now.toLocalTime().plusMinutes(30).withSecond(0).withNano(0)
        val todo = TodoEntity(title = "浇花", dueDate = now.toLocalDate().minusDays(3).toString(), dueTime = time.toString(), repeatRule = 1)
        runBlocking { dao.insert(todo) }

        val executor = Executors.newSingleThreadExecutor()
        // Hand-built WorkerParameters use one single-thread executor for both background and task
        // execution, plus a factory that creates no workers, so the worker can be constructed
        // directly.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() { override fun createWorker(c: Context, name: String, p: WorkerParameters) = null },
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // As WorkManager runs it: startWork on the worker it built, until the result is in.
        ReminderWorker(context, params).startWork().get(30, TimeUnit.SECONDS)

        // Three days behind, it comes to today (or tomorrow when the time has passed), never a past date.
        val due = if (now.toLocalDate().atTime(time).isBefore(now)) now.toLocalDate().plusDays(1) else now.toLocalDate()
        // For example, with now at 23:50 and a due time of 00:20, 00:20 today is already past, so
        // the expected date is tomorrow.
        assertEquals(due.toString(), stored(todo.id).dueDate)
        assertFalse(stored(todo.id).isCompleted)
        // The due alarm is set again for that date and time.
        assertEquals(millis(due.atTime(time)), dueAlarm(todo.id).triggerAtTime)
    }
}
