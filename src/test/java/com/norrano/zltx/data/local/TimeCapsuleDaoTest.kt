/*
 * Exercises the time capsule DAO against an in-memory AppDatabase. Rows are inserted, then opened,
 * soft-deleted or unbound, and the pending, opened, reschedule and event lookups are read back to
 * show which list each row lands in. A second test covers the capsule history table. There, a soft
 * delete hides rows from plain reads while the changed-since query still returns them. The
 * database is opened in the field initialiser and closed after each test.
 */
package com.norrano.zltx.data.local

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeCapsuleDaoTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts with its own empty
     * database, which close() releases.
     */
    private val db = inMemoryDatabase()
    private val dao = db.timeCapsuleDao()

    /**
     * Fills every required column so tests vary only the title, the open date and the optional
     * event link. No assertion reads createdAt or updatedAt.
     */
    private fun capsule(title: String, openDate: String, eventId: Long? = null) =
        TimeCapsuleEntity(title = title, content = "", openDate = openDate, eventId = eventId, createdAt = "c", updatedAt = "u")

    @After fun close() = db.close()

    @Test
    fun openingDeletingAndUnbindingMoveCapsulesBetweenLists() = runBlocking {
        // insert returns the new row id, which the later markAsOpened, softDelete and getByIdSync
        // calls target.
        val later = dao.insert(capsule("later", "2027-01-01", eventId = 5))
        val soon = dao.insert(capsule("soon", "2026-01-01"))
        val gone = dao.insert(capsule("gone", "2026-06-01"))
        // The pending list comes back by open date rather than insertion order: 2026-01-01,
        // 2026-06-01, then 2027-01-01.
        assertEquals(listOf("soon", "gone", "later"), dao.getPendingFlow().first().map { it.title })

        dao.markAsOpened(soon, "2026-01-01T09:00", "2026-01-01T09:00")
        dao.softDelete(gone, "2026-01-02")
        // After one row is opened and another soft-deleted, only the unopened, undeleted row is
        // left for rescheduling.
        assertEquals(listOf("later"), dao.getActiveForReschedule().map { it.title })
        assertEquals(listOf("soon"), dao.getOpenedFlow().first().map { it.title })
        assertEquals("later", dao.getByEventId(5).first()?.title)

        // Unbinding clears the event link on the row instead of deleting the row. The event lookup
        // then finds nothing, yet the row still loads with a null eventId.
        dao.unbindByEventId(5)
        assertNull(dao.getByEventId(5).first())
        assertNull(dao.getByIdSync(later)!!.eventId)
    }

    @Test
    fun historySoftDeleteHidesRowsButKeepsThemForSync() = runBlocking {
        dao.insertHistory(CapsuleHistoryEntity(capsuleId = 1, actionType = "postpone", actionDate = "2026-01-01"))
        dao.insertHistory(CapsuleHistoryEntity(capsuleId = 1, actionType = "open", actionDate = "2026-02-01"))
        // History for capsule 1 comes back newest action date first.
        assertEquals(listOf("open", "postpone"), dao.getHistory(1).first().map { it.actionType })

        // Soft delete at time 99 hides both rows from getAllHistorySync, but a changed-since query
        // at 98 still returns both, so the deletion can reach sync.
        dao.softDeleteHistory(1, 99L)
        assertEquals(0, dao.getAllHistorySync().size)
        assertEquals(2, dao.getHistoryChangedSince(98L).size)
    }
}
