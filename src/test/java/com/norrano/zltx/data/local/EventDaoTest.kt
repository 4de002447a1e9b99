/*
 * Exercises EventDao's and CategoryDao's list queries on the database that inMemoryDatabase()
 * returns. Each test instance gets its own database, closed after the test. Pin, archive, restore
 * and delete all take the caller's timestamp, so getChangedSince can be checked against a cut-off
 * between them.
 */
package com.norrano.zltx.data.local

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventDaoTest {
    private val db = inMemoryDatabase()
    private val events = db.eventDao()

    @After fun close() = db.close()

    @Test
    fun archiveRestoreAndSoftDeleteMoveEventsBetweenLists() = runBlocking {
        val a = events.insert(EventEntity(title = "a", targetDate = "2026-05-01", categoryId = 1))
        val b = events.insert(EventEntity(title = "b", targetDate = "2026-04-01", categoryId = 2))
        val c = events.insert(EventEntity(title = "c", targetDate = "2026-06-01", categoryId = 1))
        events.updatePin(c, true, 10L)
        // Pinned c comes first. The unpinned b (April) then precedes a (May), so unpinned rows
        // follow targetDate ascending.
        assertEquals(listOf("c", "b", "a"), events.getAllActive().first().map { it.title })

        events.archiveById(a, 20L)
        assertEquals(listOf("a"), events.getByCategoryArchived(1).first().map { it.title })
        assertEquals(listOf("c"), events.getByCategoryActive(1).first().map { it.title })
        // archiveById stamps archivedAt with the given time.
        assertEquals(20L, events.getById(a)!!.archivedAt)

        events.restoreById(a, 30L)
        events.softDeleteById(b, 40L)
        assertEquals(listOf("c", "a"), events.getAllActive().first().map { it.title })
        assertEquals(2, events.getActiveCount())
        // Restoring a was stamped 30 and deleting b was stamped 40. A cut-off of 35 returns only
        // b, so a soft-deleted row still reaches sync.
        assertEquals(listOf(b), events.getChangedSince(35L).map { it.id })
    }

    @Test
    fun insertWithKnownIdReplacesAndCategoryDeleteDetachesEvents() = runBlocking {
        val id = events.insert(EventEntity(title = "old", categoryId = 3))
        // Inserting with an existing id replaces that row instead of adding a second one.
        events.insert(EventEntity(id = id, title = "new", categoryId = 3))
        events.clearCategoryFromEvents(3)
        // clearCategoryFromEvents resets categoryId to 0 rather than deleting the event.
        assertEquals(listOf("new" to 0L), events.getAllSync().map { it.title to it.categoryId })

        val categories = db.categoryDao()
        categories.insert(CategoryEntity(id = 1, name = "second", orderIndex = 2))
        categories.insert(CategoryEntity(id = 2, name = "first", orderIndex = 1))
        categories.softDelete(1, 5L)
        // The soft-deleted category drops out, and the rest follow orderIndex.
        assertEquals(listOf("first"), categories.getAll().first().map { it.name })
    }
}
