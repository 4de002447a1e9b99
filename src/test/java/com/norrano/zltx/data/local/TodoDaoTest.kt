package com.norrano.zltx.data.local

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TodoDaoTest {
    private val db = inMemoryDatabase()
    private val dao = db.todoDao()

    @After fun close() = db.close()

    @Test
    fun openListsSkipCompletedAndDeletedAndRunByDueDate() = runBlocking {
        // Rows are inserted out of date order, with one completed and one soft-deleted at time 50,
        // so the open list has to filter and sort.
        dao.insert(TodoEntity(id = "late", dueDate = "2026-03-01"))
        dao.insert(TodoEntity(id = "early", dueDate = "2026-01-01"))
        dao.insert(TodoEntity(id = "done", dueDate = "2026-02-01", isCompleted = true))
        dao.insert(TodoEntity(id = "gone", dueDate = "2026-02-02"))
        dao.softDeleteById("gone", 50L)

        // The open list is ordered by dueDate, so early comes first even though it was inserted
        // second.
        assertEquals(listOf("early", "late"), dao.getAllUncompleted().first().map { it.id })
        assertEquals(listOf("done"), dao.getAllCompleted().first().map { it.id })
        assertNull(dao.getById("gone"))
        // The deleted row still appears in getChangedSince(49) with its deleted flag set, because
        // its change time of 50 is after 49.
        assertTrue(dao.getChangedSince(49L).single { it.id == "gone" }.deleted)
    }

    @Test
    fun reminderCompletionLeavesCompletedOrDeletedTodosAlone() = runBlocking {
        dao.insert(TodoEntity(id = "open", snoozedUntil = 99L, updatedAt = 1L))
        dao.insert(TodoEntity(id = "done", isCompleted = true, completedAt = 7L, updatedAt = 1L))
        // Both calls get the same arguments. The open row takes completedAt 500 and loses its
        // snooze, while the already completed row keeps its completedAt of 7.
        dao.completeIfNotModified("open", 1L, 500L, 600L)
        dao.completeIfNotModified("done", 1L, 500L, 600L)

        val open = dao.getById("open")!!
        assertTrue(open.isCompleted)
        assertEquals(500L, open.completedAt)
        assertNull(open.snoozedUntil)
        assertEquals(7L, dao.getById("done")!!.completedAt)

        // After the restore, the row is found as an expired snooze at 900 but not at 800, so the
        // check at the 900 boundary is inclusive.
        dao.restoreUncompleted("open", 0L, 900L, 700L)
        assertEquals(emptyList<String>(), dao.getExpiredSnoozedTodos(800L).map { it.id })
        assertEquals(listOf("open"), dao.getExpiredSnoozedTodos(900L).map { it.id })
    }
}
