/*
 * Checks GiftDao's upserts and soft delete on a fresh database per test. Soft-deleted books leave
 * the visible list but still show up in the changed-since query that sync uses.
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
class GiftDaoTest {
    private val db = inMemoryDatabase()
    private val gifts = db.giftDao()

    @After fun close() = db.close()

    @Test
    fun upsertUpdatesInPlaceAndSoftDeleteStaysVisibleToSync() = runBlocking {
        gifts.upsertBook(GiftBookEntity(id = "b1", name = "Wedding", eventType = "WEDDING", eventDate = "2026-01-01"))
        // Same id b1, so the upsert renames the existing book and one book remains.
        gifts.upsertBook(GiftBookEntity(id = "b1", name = "Wedding (renamed)", eventType = "WEDDING", eventDate = "2026-01-01"))
        gifts.upsertProfile(GiverProfileEntity(id = "g1", name = "Li", normalizedName = "li"))
        assertEquals(listOf("Wedding (renamed)"), gifts.getAllBooks().first().map { it.name })
        assertEquals("Li", gifts.getProfile("g1")?.name)

        gifts.softDeleteBookById("b1", 50L)
        assertEquals(emptyList<GiftBookEntity>(), gifts.getAllBooks().first())
        // The delete was stamped 50, so a cut-off of 49 still returns the hidden book.
        assertEquals(listOf("b1"), gifts.getBooksChangedSince(49L).map { it.id })
    }
}
