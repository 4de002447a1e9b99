/*
 * Exercises MainViewModel's event features end to end under Robolectric. Each test builds one view
 * model over a fresh in-memory Room database, calls its public actions, and then uses settle on
 * the exposed state before asserting. Alarms are checked through Robolectric's AlarmManager shadow
 * by reading the reminder_type, event_id and days_remaining extras of each scheduled
 * PendingIntent. The view model is registered in a ViewModelStore so that clearing the store after
 * each test ends its viewModelScope.
 */
package com.norrano.zltx.viewmodel

import android.app.AlarmManager
import android.content.Context
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.RestoreEventAction
import com.norrano.zltx.data.local.inMemoryDatabase
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.LoopType
import com.norrano.zltx.model.toEntity
import java.time.LocalDate
import java.time.ZoneId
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainViewModelEventsTest {
    /**
     * The application context supplies the AlarmManager whose shadow is inspected, and the
     * NavHostController passed to the restore action.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = inMemoryDatabase()
    private val vm = mainViewModel(db)
    /**
     * Registering the view model here is what lets close() clear it; ViewModelStore.clear cancels
     * the view model's scope.
     */
    private val store = androidx.lifecycle.ViewModelStore().apply { put("main", vm) }

    // The in-memory database is left open: closing it raced the cancelled flows' own cleanup on Room's threads.
    @After fun close() = store.clear()

    /**
     * Adds a dated event and returns the copy read back from the events flow, so it carries the
     * stored id that later updates and deletes need. The 10-day default keeps the event in the
     * future, so it is not treated as expired.
     */
    private fun addEvent(title: String, daysAhead: Long = 10): Event {
        vm.addEvent(Event(title = title, targetDate = LocalDate.now().plusDays(daysAhead).toString()))
        settle { vm.events.value.any { it.title == title } }
        return vm.events.value.first { it.title == title }
    }

    @Test
    fun addedEventIsEditedThenDeleted() {
        val event = addEvent("Exam")
        // With one future event, it is the whole home list; a target 10 calendar days ahead gives
        // 10 remaining days.
        assertEquals(listOf(event), vm.getHomeEvents())
        assertEquals(10L, vm.getRemainingDaysNumber(event))

        vm.updateEvent(event.copy(title = "Final exam"))
        // single() also shows that the edit replaced the row rather than adding a second event.
        settle { vm.events.value.single().title == "Final exam" }

        vm.deleteEvent(event.id)
        settle { vm.events.value.isEmpty() }
    }

    @Test
    fun archivedEventLeavesHomeAndRestoreBringsItBack() {
        val event = addEvent("Trip")
        vm.archiveEvent(event)
        // The home list is checked only after the event has reached the archived list.
        settle { vm.getArchivedEvents().map { it.id } == listOf(event.id) }
        assertTrue(vm.getHomeEvents().isEmpty())

        // The archived event's detail button.
        RestoreEventAction(vm, vm.getArchivedEvents().single(), NavHostController(context))()
        // The restore action is built and invoked the way the detail screen's button does it;
        // afterwards the event is back on the home list with the same id.
        settle { vm.getArchivedEvents().isEmpty() }
        assertEquals(listOf(event.id), vm.getHomeEvents().map { it.id })
    }

    @Test
    fun expiredCountdownIsArchivedOnAColdStart() {
        // Inserted through the DAO rather than addEvent, with yesterday as its target date, so the
        // event is already expired when the view model first sees it.
        runBlocking { db.eventDao().insert(Event(title = "Past", targetDate = LocalDate.now().minusDays(1).toString()).toEntity()) }
        // Called as MainActivity's first onResume does, before Room's first list reaches the view model.
        vm.checkAndArchiveExpiredEvents()
        settle { vm.getArchivedEvents().map { it.title } == listOf("Past") }
    }

    @Test
    fun savedEventSetsItsRemindersAndArchivesTheDayAfterThenTheToggleCancelsThem() {
        // The shadow records every alarm that is set, so scheduling can be read back without
        // anything firing.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val day = LocalDate.now().plusDays(2)
        val event = addEvent("Exam", daysAhead = 2)
        // A default event two days out gets three alarms: the day-before reminder, the day-of
        // reminder and the archive alarm.
        settle { alarms.scheduledAlarms.size == 3 }
        // Local midnight of a date in epoch milliseconds. With the event two days ahead, 1_day is
        // midnight tomorrow, today is midnight in two days, and archive is midnight in three days.
        fun at(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Keys each alarm by its reminder_type extra; the earlier settle on exactly three alarms
        // means no duplicate type can hide one here.
        val byType = alarms.scheduledAlarms.associate { shadowOf(it.operation).savedIntent.getStringExtra("reminder_type") to it.triggerAtTime }
        // A date-only event: reminders at 00:00 the day before and on the day; archived only once the day is over.
        assertEquals(mapOf("1_day" to at(day.minusDays(1)), "today" to at(day), "archive" to at(day.plusDays(1))), byType)
        // The day-of reminder reads "就是今天", not the days left when it was set.
        assertEquals(0, alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
            .single { it.getStringExtra("reminder_type") == "today" }.getIntExtra("days_remaining", -1))

        // Turning reminders off cancels both reminders, but the archive alarm stays, as the single
        // remaining alarm shows.
        vm.toggleReminder(event.id)
        settle { alarms.scheduledAlarms.size == 1 }
        assertEquals("archive", shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.getStringExtra("reminder_type"))
    }

    @Test
    fun twoEventsKeepTheirOwnAlarmsThroughEditsAndDeletes() {
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Gathers one event's alarms as (reminder_type, days_remaining) pairs, filtering on
        // event_id so the two events' alarms are kept apart; -1 marks a missing extra.
        fun alarmsOf(id: Long) = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
            .filter { it.getLongExtra("event_id", -1) == id }
            .map { it.getStringExtra("reminder_type") to it.getIntExtra("days_remaining", -1) }.toSet()
        // Like addEvent, but with advance days 0, 1 and 3.
        fun save(title: String): Event {
            vm.addEvent(Event(title = title, targetDate = LocalDate.now().plusDays(10).toString(), advanceDaysList = listOf(0, 1, 3)))
            settle { vm.events.value.any { it.title == title } }
            return vm.events.value.first { it.title == title }
        }
        val rent = save("交房租")
        val party = save("年会")
        // Each advance day becomes a today alarm carrying its offset as days_remaining, plus one
        // archive alarm with 0, making four per event.
        val all = setOf("today" to 0, "today" to 1, "today" to 3, "archive" to 0)
        settle { alarmsOf(party.id) == all }
        // The first event's alarms are checked only after the second event's are all set, so
        // scheduling one event has not replaced the other's.
        assertEquals(all, alarmsOf(rent.id))

        // An edit to 当天 only drops the party's 1-day and 3-day alarms.
        vm.updateEvent(party.copy(advanceDaysList = listOf(0)))
        // Shrinking the advance days to 0 leaves just the day-of reminder and the archive alarm.
        settle { alarmsOf(party.id) == setOf("today" to 0, "archive" to 0) }
        vm.toggleReminder(party.id)
        settle { alarmsOf(party.id) == setOf("archive" to 0) }
        vm.deleteEvent(party.id)
        settle { vm.events.value.size == 1 }
        // After the party is edited, toggled and deleted, the rent's four alarms are unchanged.
        assertEquals(all, alarmsOf(rent.id))
    }

    @Test
    fun deletedCategoryLeavesItsEventsUncategorisedAndResetsTheHomeFilter() {
        vm.addCategory("Garden", "🌱")
        settle { vm.categories.value.any { it.name == "Garden" } }
        val category = vm.categories.value.first { it.name == "Garden" }
        // Added directly, because the helper takes no category; the settle below waits for both
        // events.
        vm.addEvent(Event(title = "Plant", targetDate = LocalDate.now().plusDays(3).toString(), categoryId = category.id))
        addEvent("Other")
        settle { vm.events.value.size == 2 }
        // Selecting the category filters the home list down to that category's events.
        vm.selectHomeCategory(category.id)
        assertEquals(listOf("Plant"), vm.getHomeEvents().map { it.title })

        vm.deleteCategory(category.id)
        // Waits for all three effects of the delete together: the category is gone, its event's
        // categoryId falls back to 0, and the home filter resets to 0.
        settle { vm.categories.value.none { it.id == category.id } && vm.events.value.first { it.title == "Plant" }.categoryId == 0L && vm.selectedHomeCategoryId.value == 0L }
        assertEquals(0L, vm.selectedHomeCategoryId.value)
        // With the filter at 0, both events show again.
        assertEquals(2, vm.getHomeEvents().size)
    }

    @Test
    fun pinPrivacyAndReminderToggles() {
        addEvent("Near", daysAhead = 2)
        val far = addEvent("Far", daysAhead = 50)
        // With nothing pinned, the nearer event comes first: 2 days before 50.
        assertEquals(listOf("Near", "Far"), vm.getHomeEvents().map { it.title })

        vm.togglePin(far.id)
        settle { vm.events.value.first { it.id == far.id }.isPinned }
        // Pinning moves the far event ahead of the nearer one.
        assertEquals(listOf("Far", "Near"), vm.getHomeEvents().map { it.title })

        vm.toggleReminder(far.id)
        settle { !vm.events.value.first { it.id == far.id }.reminderEnabled }

        vm.togglePrivacy(far.id)
        settle { vm.events.value.first { it.id == far.id }.isPrivate }
        // A private event drops out of the home list.
        assertEquals(listOf("Near"), vm.getHomeEvents().map { it.title })
        // The privacy update keeps the earlier toggles.
        val stored = vm.events.value.first { it.id == far.id }
        assertTrue(stored.isPinned)
        assertFalse(stored.reminderEnabled)
    }

    @Test
    fun yearlyEventsNextOccurrenceIsThisYearsOrNextYearsDate() {
        // Three years and one day back, so the next anniversary falls this year or next depending
        // on today; the asserts hold either way.
        val past = LocalDate.now().minusYears(3).minusDays(1)
        val event = Event(title = "Birthday", targetDate = past.toString(), targetTime = "08:30", loopType = LoopType.YEARLY)
        val next = vm.getNextOccurrence(event)!!
        // The next occurrence is today or later, keeps the original day of month, and takes its
        // hour from targetTime 08:30.
        assertFalse(next.toLocalDate().isBefore(LocalDate.now()))
        assertEquals(past.dayOfMonth, next.dayOfMonth)
        assertEquals(8, next.hour)
        // The display shows the stored date after the 公历 label, not the computed next occurrence.
        assertEquals("公历 ${event.targetDate}", vm.getTargetDateDisplay(event))
    }
}
