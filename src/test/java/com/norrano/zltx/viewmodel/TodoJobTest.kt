package com.norrano.zltx.viewmodel

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.saveTodo
import com.norrano.eventplanner.createTodoFromVoiceCoroutine
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.data.local.inMemoryDatabase
import com.norrano.zltx.data.remote.VoiceFields
import com.norrano.zltx.data.remote.VoiceRecognizeResponse
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Todo jobs through MainViewModel on a fresh in-memory database (no server: every call fails). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TodoJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = inMemoryDatabase()
    private val vm = mainViewModel(db)
    private val store = androidx.lifecycle.ViewModelStore().apply { put("main", vm) }

    // The in-memory database is left open: closing it raced the cancelled flows' own cleanup on Room's threads.
    @After fun close() = store.clear()

    // The view model's first todo read (started in init) resumes on the main looper; let it land
    // before the test writes, so it cannot overwrite a newer list.
    @Before fun drainInit() {
        // Once dataLoaded is true, twenty more idle rounds 10 ms apart drain any main-looper work
        // still left from init.
        settle { vm.dataLoaded.value }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun addedTodoIsListedLoggedCachedAndRemindedThenDeleteRemovesIt() = runBlocking {
        // Due tomorrow at 09:00, so the reminder time is in the future and the alarm is set.
        val due = LocalDate.now().plusDays(1)
        val todo = TodoEntity(title = "交水费", dueDate = due.toString(), dueTime = "09:00")
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        vm.addTodo(todo)
        settle { vm.todos.value.isNotEmpty() }
        assertEquals("交水费", vm.getTodoById(todo.id)?.title)
        assertEquals(1, vm.uncompletedTodoCount)
        assertEquals(listOf(todo.id), vm.getTodosForDate(due).map { it.id })
        assertTrue(vm.getTodosForDate(due.plusDays(1)).isEmpty())
        // The due-day reminder is set for 09:00.
        assertEquals(due.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            alarms.scheduledAlarms.single().triggerAtTime)
        // The add is logged once, as an add action.
        assertEquals("add", db.userActionLogDao().getLogsSince(0).single().action)
        val cache = context.getSharedPreferences("app_todos_cache", Context.MODE_PRIVATE).getString("todos_json", "")!!
        assertTrue(cache.contains(todo.id))

        vm.updateTodo(vm.getTodoById(todo.id)!!.copy(title = "交电费"))
        // No settle: the list already holds the new title when updateTodo returns.
        assertEquals("交电费", vm.todos.value.single().title)

        vm.deleteTodo(todo.id)
        assertNull(vm.getTodoById(todo.id))
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(vm.todos.value.isEmpty())
        assertEquals(0, vm.uncompletedTodoCount)
    }

    @Test
    fun hiddenTodoLeavesTheListForThePrivacySpaceAndComesBack() = runBlocking {
        val shown = TodoEntity(title = "买菜")
        val secret = TodoEntity(title = "准备惊喜", dueDate = LocalDate.now().plusDays(1).toString(), dueTime = "09:00")
        vm.addTodo(shown)
        vm.addTodo(secret)

        vm.toggleTodoHidden(secret.id, true)
        settle { vm.todos.value.size == 1 }
        // Its reminder is set again as hidden, and going off (showHiddenTodoReminder off) it posts nothing.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertTrue(shadowOf(alarm.operation).savedIntent.getBooleanExtra("is_hidden", false))
        // Sends the PendingIntent as the alarm would; idling the main looper lets its handling run
        // before the notifications are checked.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        assertEquals(listOf(shown.id), vm.todos.value.map { it.id })
        assertEquals(listOf(secret.id), vm.getHiddenTodos().map { it.id })

        // A hidden todo that is deleted is gone from the privacy space too.
        vm.toggleTodoHidden(shown.id, true)
        settle { vm.todos.value.isEmpty() }
        vm.deleteTodo(shown.id)
        assertEquals(listOf(secret.id), vm.getHiddenTodos().map { it.id })

        vm.toggleTodoHidden(secret.id, false)
        settle { vm.todos.value.size == 1 }
        assertTrue(vm.getHiddenTodos().isEmpty())
    }

    @Test
    fun savingAMonthlyTodoMonthsBehindKeepsItsDayOfMonth() = runBlocking {
        // Due on the 1st of the month three months ago, at 00:00, with repeatRule 3, the monthly
        // rule this test checks.
        val todo = TodoEntity(title = "交房租", dueDate = LocalDate.now().withDayOfMonth(1).minusMonths(3).toString(), dueTime = "00:00", repeatRule = 3)
        vm.addTodo(todo)
        // Shorthand for the many Int states that saveTodo takes.
        fun int(v: Int) = mutableIntStateOf(v)
        // The editor's save, as its 保存 button calls it on the opened todo.
        coroutineScope {
            saveTodo(true, this, mutableStateOf(todo.title), mutableStateOf<String?>(null), mutableStateOf(todo.dueDate!!), int(0), int(0),
                int(0), int(0), int(0), mutableStateOf(false), mutableStateOf("00:00"), int(0), int(0), int(3), int(0), int(0), int(0),
                mutableStateOf(false), int(0), mutableStateOf<String?>(null), mutableStateOf<TodoEntity?>(todo), mutableStateOf(""), int(0),
                mutableLongStateOf(0L), int(0), vm, {}, NavController(context))
        }
        // The next 1st of a month, not a day moved on by one for each month it was behind.
        assertEquals(LocalDate.now().withDayOfMonth(1).plusMonths(1).toString(), db.todoDao().getById(todo.id)?.dueDate)
    }

    @Test
    fun simpleTodosAreAddedTickedAndDeleted() {
        vm.addSimpleTodo("牛奶")
        settle { vm.simpleTodos.value.size == 1 }
        vm.addSimpleTodo("面包")
        settle { vm.simpleTodos.value.size == 2 }
        assertEquals(listOf("牛奶", "面包"), vm.simpleTodos.value.map { it.title })

        val milk = vm.simpleTodos.value.first()
        vm.toggleSimpleTodo(milk.id, true)
        // The completed item is still the first one in the list.
        settle { vm.simpleTodos.value.first().isCompleted }

        vm.deleteSimpleTodo(milk.id)
        settle { vm.simpleTodos.value.size == 1 }
        assertEquals("面包", vm.simpleTodos.value.single().title)
    }

    @Test
    fun voiceTodoNamingAWeekdayTwiceRepeatsOnThatDay() = runBlocking {
        // The recognised text names one weekday twice and another once; no server is involved,
        // since the response is built here.
        createTodoFromVoiceCoroutine(2, VoiceFields(), VoiceRecognizeResponse(asrText = "每周一和周五跑步，周一早点去"), "跑步", vm, context)
        settle { vm.todos.value.isNotEmpty() }
        // 1 or 16 is 17: two set bits, one per weekday named. The repeated mention adds no extra
        // bit.
        assertEquals(1 or 16, vm.todos.value.single().repeatDaysMask)
    }
}
