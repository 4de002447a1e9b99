/*
 * Tests MainViewModel's habit check-ins on an in-memory database by creating habits, recording
 * check-ins through the view model and asserting the figures it derives: streaks, weekly totals,
 * income and counter balances. Check-ins go through apart, which spaces them a few milliseconds
 * apart and waits for the record count to rise before running the next one.
 */
package com.norrano.zltx.viewmodel

import app.ui.screens.CheckInHabitAction
import com.norrano.zltx.data.local.inMemoryDatabase
import com.norrano.zltx.model.Habit
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainViewModelHabitTest {
    private val db = inMemoryDatabase()
    private val vm = mainViewModel(db)
    private val store = androidx.lifecycle.ViewModelStore().apply { put("main", vm) }

    // The in-memory database is left open: closing it raced the cancelled flows' own cleanup on Room's threads.
    @After fun close() = store.clear()

    /**
     * Defaults to a plain addHabit call; counter habits pass their own add lambda to set the
     * amount, price and bonus. The habit is returned as read back from the flow, with its id.
     */
    private fun addHabit(name: String, type: String, add: () -> Unit = { vm.addHabit(name, "✅", "", type) }): Habit {
        add()
        settle { vm.habits.value.any { it.name == name } }
        return vm.habits.value.first { it.name == name }
    }

    private fun habit(id: Long) = vm.habits.value.first { it.id == id }

    /** Runs each check-in once the one before is stored, a few ms apart (a record's id is its creation millisecond). */
    private fun apart(vararg checkIns: () -> Unit) = checkIns.forEach {
        // The record count before the call is the baseline the settle compares against, so each
        // check-in is confirmed before the next starts.
        val stored = vm.checkInRecords.value.size
        Thread.sleep(3)
        it()
        settle { vm.checkInRecords.value.size == stored + 1 }
    }

    @Test
    fun catchUpAndTodayCheckInsMakeTheStreak() {
        val h = addHabit("早起", "simple")
        val today = LocalDate.now()
        // Catch-up check-ins three days ago and yesterday, leaving a gap two days ago.
        apart({ vm.catchUpCheckIn(h.id, today.minusDays(3), "", 0, 0, 0.0) }, { vm.catchUpCheckIn(h.id, today.minusDays(1), "补", 0, 0, 0.0) })
        settle { habit(h.id).totalChecks == 2 && vm.habitCheckDates.value[h.id]?.size == 2 }
        // Today still open: the run ending yesterday counts.
        assertEquals(1, habit(h.id).streak)
        // The check-in tab's line, read right after its check-in action, already counts today.
        apart({ CheckInHabitAction(vm, h)(); assertEquals("已连续打卡2天，加油！", vm.getEncouragement(h.id)) })
        settle { habit(h.id).totalChecks == 3 && vm.habitCheckDates.value[h.id]?.size == 3 }
        // Today's check-in joins yesterday's for a streak of 2; the day three days ago stays cut
        // off by the gap.
        assertEquals(2, habit(h.id).streak)
        // Today's plain check-in comes first, ahead of the two catch-ups.
        assertEquals(listOf(false, true, true), vm.getRecordsForHabit(h.id).map { it.isCatchUp })
        // The longest run among the three dates is yesterday plus today, which is 2.
        assertEquals(2, vm.calculateLongestStreak(vm.habitCheckDates.value[h.id]!!))
    }

    @Test
    fun quantityTimedAndSavingsCheckInsKeepTheirValues() {
        val reading = addHabit("阅读", "timed")
        val water = addHabit("喝水", "simple")
        val saving = addHabit("存钱", "savings")
        // The timed check-in passes 45, which comes out as 45 × 60 = 2700 seconds below.
        apart({ vm.checkInTimedWithDuration(reading.id, 45, "") }, { vm.checkInWithQuantity(water.id, 2.5, "杯") },
            { vm.checkInSavings(saving.id, 12.5, "") }, { vm.checkInSavings(saving.id, 7.5, "") })
        settle { vm.checkInRecords.value.size == 4 && vm.habitCheckDates.value[saving.id]?.isNotEmpty() == true }
        // Durations are kept in seconds.
        assertEquals(2700, vm.getWeekTotalDuration(reading.id))
        assertEquals(2.5, vm.getRecordsForHabit(water.id).single().quantity, 0.0)
        // 12.5 + 7.5 = 20, both in total and for this month, since both savings are made now.
        assertEquals(20.0, vm.getTotalIncome(saving.id), 0.0)
        assertEquals(20.0, vm.getMonthIncome(saving.id), 0.0)
        // Two savings on one day are one check day.
        assertEquals(1, vm.getWeekCheckDays(saving.id))
    }

    @Test
    fun counterHabitUsesTheBonusFirst() {
        // A 300 card at 50 per use buys 6 paid uses, plus 2 bonus uses.
        val card = addHabit("理发卡", "counter") { vm.addHabit("理发卡", "💇", "", "counter", totalAmount = 300.0, unitPrice = 50.0, bonusCount = 2) }
        apart({ vm.checkIn(card.id) }, { vm.checkIn(card.id) }, { vm.checkIn(card.id) })
        settle { habit(card.id).totalChecks == 3 }
        val h = habit(card.id)
        // Total 6 + 2 = 8. Three check-ins spend both bonus uses first and then one paid use,
        // leaving 5 uses and 300 − 50 = 250.
        assertEquals(8, vm.getCounterTotalCount(h))
        assertEquals(5, vm.getCounterRemainingCount(h))
        assertEquals(2, vm.getCounterUsedBonus(h))
        assertEquals(1, vm.getCounterUsedPaid(h))
        assertEquals(250.0, vm.getCounterRemainingAmount(h), 0.0)
    }

    @Test
    fun longestStreakSkipsGapsAndBadDates() {
        // Given out of order: March 4, 5 and 6 form the longest run of 3, March 1 and 2 form a run
        // of 2, and the unparsable "x" is skipped rather than failing.
        assertEquals(3, vm.calculateLongestStreak(setOf("2025-03-05", "2025-03-01", "2025-03-04", "2025-03-02", "2025-03-06", "x")))
        // An empty set gives 0.
        assertEquals(0, vm.calculateLongestStreak(emptySet()))
    }
}
