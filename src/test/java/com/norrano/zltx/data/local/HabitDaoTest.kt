/*
 * Checks HabitDao's habit, check-date, record and mood queries on a fresh database per test. Mood
 * ids are fixed so the assertions can compare orders and flags.
 */
package com.norrano.zltx.data.local

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HabitDaoTest {
    private val db = inMemoryDatabase()
    private val dao = db.habitDao()

    @After fun close() = db.close()

    @Test
    fun newHabitsGetTheirOwnIdsAndCheckDatesUpsert() = runBlocking {
        // HabitEntity is built without an id, so each insert must get a new generated one.
        val first = dao.insert(HabitEntity(name = "run"))
        val second = dao.insert(HabitEntity(name = "read"))
        assertNotEquals(first, second)
        dao.softDeleteById(first, 5L)
        assertEquals(listOf("read"), dao.getAllSync().map { it.name })

        dao.insertCheckDate(HabitCheckDateEntity(second, "2026-01-01", deleted = true))
        // The same habit and date as the deleted row: this insert replaces it, so the date counts
        // as checked again.
        dao.insertCheckDate(HabitCheckDateEntity(second, "2026-01-01"))
        dao.insertCheckDate(HabitCheckDateEntity(second, "2026-01-03"))
        // Dates come back latest first.
        assertEquals(listOf("2026-01-03", "2026-01-01"), dao.getCheckDates(second))
        dao.insertRecord(CheckInRecordEntity(id = 1, habitId = second))
        dao.deleteRecordsByHabit(second)
        // deleteRecordsByHabit leaves getAllRecordsSync empty.
        assertEquals(0, dao.getAllRecordsSync().size)
    }

    @Test
    fun moodQueriesFilterSearchAndBatchPin() = runBlocking {
        dao.insertMood(MoodRecordEntity(id = 1, mood = "😀", note = "sunny walk"))
        dao.insertMood(MoodRecordEntity(id = 2, mood = "", note = "plain day"))
        dao.insertMood(MoodRecordEntity(id = 3, mood = "😢", note = "rainy walk"))
        // Mood 2 has an empty mood string and is left out.
        assertEquals(listOf(1L, 3L), dao.getAllMoodsWithEmoji().first().map { it.id })
        // Both notes contain "walk", and they come back 3 before 1.
        assertEquals(listOf(3L, 1L), dao.searchMoods("walk").first().map { it.id })

        dao.batchUpdateMoodPinned(listOf(1L, 3L), true, 9L)
        dao.batchDeleteMoods(listOf(2L), 9L)
        // Both pins and the delete are stamped 9. The sync list then excludes deleted mood 2 and
        // shows 3 and 1 pinned.
        assertEquals(listOf(3L to true, 1L to true), dao.getAllMoodsSync().map { it.id to it.pinned })
    }
}
