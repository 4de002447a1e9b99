/*
 * Drives GiftViewModel on an in-memory database through the gift book jobs: quick-adding received
 * and given gifts, marking returns, snoozing, dismissing and restoring reminders, and holding a
 * same-name record for confirmation. The lists are loaded once in setUp and never again, so each
 * test waits through settle for them to change after a write. A fresh database and view model are
 * built for every test.
 */
package com.norrano.zltx.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.data.local.inMemoryDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GiftBookJobTest {
    private lateinit var db: AppDatabase
    private lateinit var vm: GiftViewModel

    @Before
    fun setUp() {
        db = inMemoryDatabase()
        vm = GiftViewModel(db.giftDao(), ApplicationProvider.getApplicationContext<Context>())
        vm.loadBooks()
        vm.loadGivers()
        vm.loadPending()
    }

    @After
    fun tearDown() = db.close()

    /** Runs the main looper, clock included, until [done] holds (Room works on its own threads). */
    private fun settle(done: () -> Boolean) {
        // Each of the 500 rounds advances the looper clock by 20 ms and sleeps 10 ms, so about 15
        // seconds pass before the test fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("view model state never settled")
    }

    @Test
    fun receivedGiftIsBookedTrackedAndMarkedReturned() {
        vm.quickAddRecord(direction = "RECEIVE", eventType = "WEDDING", giverName = "王明", amount = 500, bookName = "王家婚礼", relationTag = "FRIEND")
        settle { vm.books.singleOrNull()?.totalCount == 1 && vm.givers.isNotEmpty() && vm.pendingReturns.isNotEmpty() }
        assertEquals("王家婚礼", vm.books.single().name)
        // The amount 500 is stored and totalled as 50000, a factor of 100.
        assertEquals(50000L, vm.books.single().totalCash)
        assertEquals("王明" to 50000L, vm.givers.single().let { it.name to it.totalAmount })

        // Marking the pending return with 600 removes it from pendingReturns and counts it in the
        // book's returnedCount.
        vm.markReturned(vm.pendingReturns.single().id, 600)
        settle { vm.pendingReturns.isEmpty() && vm.books.single().returnedCount == 1 }
    }

    @Test
    fun givenGiftGoesToTheSystemBookWhichCannotBeDeleted() {
        // Given gifts with no book name go to the single system book, not to books, and create no
        // pending return.
        vm.quickAddRecord(direction = "GIVE", eventType = "WEDDING", giverName = "李四", amount = 200)
        settle { vm.systemBooks.singleOrNull()?.totalCount == 1 }
        vm.quickAddRecord(direction = "GIVE", eventType = "BIRTHDAY", giverName = "张三", amount = 300)
        settle { vm.systemBooks.singleOrNull()?.totalCount == 2 }
        assertTrue(vm.books.isEmpty())
        assertTrue(vm.pendingReturns.isEmpty())

        // The delete is refused: after a later add has settled, the system book still exists and
        // holds both records.
        vm.deleteBook(vm.systemBooks.single().id)
        vm.quickAddRecord(direction = "RECEIVE", eventType = "BIRTHDAY", giverName = "张三", amount = 100, bookName = "寿宴")
        settle { vm.books.isNotEmpty() }
        assertEquals(2, vm.systemBooks.single().totalCount)
    }

    @Test
    fun snoozedAndDismissedRemindersLeavePendingUntilRestored() {
        vm.quickAddRecord(direction = "RECEIVE", eventType = "WEDDING", giverName = "王明", amount = 500, bookName = "婚礼")
        settle { vm.pendingReturns.isNotEmpty() }
        val id = vm.pendingReturns.single().id

        vm.snoozeReminder(id)
        settle { vm.pendingReturns.isEmpty() }
        vm.loadManagedReturns()
        settle { vm.managedReturns.singleOrNull()?.reminderStatus == "SNOOZED" }

        vm.restoreReminder(id)
        settle { vm.pendingReturns.isNotEmpty() }
        vm.dismissReminder(id)
        settle { vm.pendingReturns.isEmpty() }
    }

    @Test
    fun sameNameInTheBookIsHeldUntilConfirmedAndTheCheckIsExact() {
        vm.quickAddRecord(direction = "RECEIVE", eventType = "WEDDING", giverName = "王明", amount = 500, bookName = "婚礼")
        settle { vm.books.isNotEmpty() }
        val bookId = vm.books.single().id
        vm.loadBookDetail(bookId)
        settle { vm.currentRecords.isNotEmpty() }

        vm.checkDuplicateName(bookId, "王")
        // settle { true } returns after one looper step, so the repeat gives a background check
        // about 30 rounds to open the dialog; a prefix such as 王 must not match 王明.
        repeat(30) { settle { true }; Thread.sleep(10) }
        assertFalse(vm.showDuplicateDialog)

        val added = vm.addRecord(bookId, "王明", null, 300, "CASH", null, null, null, null, null)
        // addRecord returns false and holds the record back while duplicateCheckResult lists the
        // existing 王明; forcing the confirm then writes it.
        assertFalse(added)
        assertEquals("王明", vm.duplicateCheckResult.single().giverName)
        vm.dismissDuplicateAndForceConfirm()
        settle { vm.currentRecords.size == 2 }
        assertFalse(vm.showDuplicateDialog)
        // 80000 is the two records, 500 and 300, each times 100.
        assertEquals(80000L, vm.bookIncome)
    }
}
