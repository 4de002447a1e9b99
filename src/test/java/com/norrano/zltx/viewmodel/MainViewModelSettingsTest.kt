/*
 * Tests MainViewModel's settings and backup. Switches, tab routes, start page and dark mode are
 * written through one view model and read back from a second one built afterwards, which reads the
 * same app_settings preferences as after a restart. The backup test exports from one in-memory
 * database, clears the preferences, imports into another database, and then checks the rows, the
 * restored switch and the rescheduled alarms. Every view model goes into one ViewModelStore that
 * is cleared after each test.
 */
package com.norrano.zltx.viewmodel

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.data.local.EventEntity
import com.norrano.zltx.data.local.HabitCheckDateEntity
import com.norrano.zltx.data.local.HabitEntity
import com.norrano.zltx.data.local.MoodRecordEntity
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.data.local.inMemoryDatabase
import com.norrano.zltx.util.BackupManager
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.components.loadTabs

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainViewModelSettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same preferences the bottom bar's loadTabs reads, and the ones the backup test clears to
     * mimic a fresh install.
     */
    private val settings = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    /**
     * Databases are kept here so each view model gets its own, and the database count goes into
     * the store key.
     */
    private val dbs = mutableListOf<AppDatabase>()
    private val store = androidx.lifecycle.ViewModelStore()

    /** A view model as Hilt builds it, on its own in-memory database (a fresh install's data). */
    private fun newViewModel(db: AppDatabase = inMemoryDatabase().also { dbs += it }): MainViewModel {
        val vm = mainViewModel(db)
        // Keys must differ, because put would replace, and clear, an earlier view model under the
        // same key; nanoTime keeps keys apart even when a database is passed in.
        store.put("vm${dbs.size}-${System.nanoTime()}", vm)
        return vm
    }

    // The in-memory database is left open: closing it raced the cancelled flows' own cleanup on Room's threads.
    @After fun close() = store.clear()

    @Test
    fun switchesStartPageAndTabsPersistAndTheBottomBarFollows() {
        val vm = newViewModel()
        vm.setShowCountdownTab(false)
        vm.setShowCheckInTab(false)
        // Hiding the open tab moves to the first slot still shown.
        assertEquals("todo", vm.nextAvailablePage())
        vm.setTabRoute(2, "gift_home")
        assertEquals("gift_home", vm.nextAvailablePage())
        vm.setDefaultStartPage("gift_home")
        vm.setShowShift(false)

        // A second view model reads the persisted values, as after a restart.
        val restarted = newViewModel()
        assertEquals("gift_home", restarted.defaultStartPage.value)
        assertFalse(restarted.showShift.value)
        assertFalse(restarted.showCountdownTab.value)
        assertEquals(listOf("home", "checkin", "gift_home", "calendar"), restarted.tabRouteList.value)
        // The bottom bar reads the same keys: the two hidden slots are gone, "my" stays last.
        assertEquals(listOf("gift_home", "calendar", "my"), loadTabs(settings).map { it.route })

        restarted.setShowTodoTab(false)
        restarted.setShowCalendarTab(false)
        assertEquals("my", restarted.nextAvailablePage())
    }

    @Test
    fun darkModeFollowsTheChosenStrategyAndTheScheduledSpan() {
        val vm = newViewModel()
        vm.setDarkModeStrategy(MainViewModel.DarkModeStrategy.ON)
        // ON and OFF decide the theme without looking at the clock.
        assertTrue(vm.isDarkTheme)
        vm.setDarkModeStrategy(MainViewModel.DarkModeStrategy.OFF)
        assertFalse(vm.isDarkTheme)

        val now = LocalTime.now()
        // A span from an hour ago to an hour from now contains the current time, so the scheduled
        // strategy reads as dark.
        vm.setDarkModeStartTime(now.minusHours(1).hour, now.minute)
        vm.setDarkModeEndTime(now.plusHours(1).hour, now.minute)
        vm.setDarkModeStrategy(MainViewModel.DarkModeStrategy.SCHEDULED)
        assertTrue(vm.isDarkTheme)
        // A span that starts an hour from now (even across midnight) leaves it light.
        vm.setDarkModeStartTime(now.plusHours(1).hour, now.minute)
        vm.setDarkModeEndTime(now.plusHours(2).hour, now.minute)
        assertFalse(vm.isDarkTheme)

        // The strategy and the end hour persist to a new view model.
        val restarted = newViewModel()
        assertEquals(MainViewModel.DarkModeStrategy.SCHEDULED, restarted.darkModeStrategy.value)
        assertEquals(now.plusHours(2).hour, restarted.darkModeSchedule.value.endHour)
    }

    @Test
    fun exportedBackupFileRestoresDataAndSettingsOnAFreshInstall() {
        val source = inMemoryDatabase().also { dbs += it }
        // The habit insert is the block's last expression, so its returned id becomes habitId,
        // which the check date below refers to.
        val habitId = runBlocking {
            source.eventDao().insert(EventEntity(title = "生日", targetDate = LocalDate.now().plusDays(5).toString(), loopType = "YEARLY"))
            source.todoDao().insert(TodoEntity(id = "t1", title = "买菜", dueDate = LocalDate.now().plusDays(2).toString(), priority = 2))
            source.habitDao().insert(HabitEntity(name = "跑步"))
        }
        runBlocking {
            source.habitDao().insertCheckDate(HabitCheckDateEntity(habitId, "2025-01-02"))
            source.habitDao().insertMood(MoodRecordEntity(id = 9, mood = "😊", date = "2025-01-02"))
        }
        val vm = newViewModel(source)
        vm.setShowShift(false)
        // The export is serialised with BackupManager's own Gson, the form a backup file carries,
        // and is parsed back with parseBackup below.
        val json = BackupManager().gson.toJson(runBlocking { vm.exportBackupData() })

        // Fresh install: empty database and the switch back at its default.
        settings.edit().clear().commit()
        val target = inMemoryDatabase().also { dbs += it }
        val fresh = newViewModel(target)
        // importBackupData returns a Job; settling on its completion waits for the whole import
        // before the checks.
        val job = fresh.importBackupData(BackupManager().parseBackup(json)!!)
        settle { job.isCompleted }

        runBlocking {
            val event = target.eventDao().getAllSync().single()
            assertEquals("生日" to "YEARLY", event.title to event.loopType)
            val todo = target.todoDao().getAllSync().single()
            assertEquals(Triple("t1", "买菜", 2), Triple(todo.id, todo.title, todo.priority))
            assertEquals(listOf("2025-01-02"), target.habitDao().getCheckDates(target.habitDao().getAllSync().single().id))
            assertEquals("😊", target.habitDao().getAllMoodsSync().single().mood)
        }
        assertFalse(settings.getBoolean("showShift", true))
        // The restored reminders are set: the event's day-before and day-of alarms and the todo's due alarm.
        val intents = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.map { shadowOf(it.operation).savedIntent }
        assertEquals(setOf("1_day", "today", "t1"), intents.map { it.getStringExtra("reminder_type") ?: it.getStringExtra("todo_id") }.toSet())
    }
}
