/*
 * Checks that PinLockManager takes its lock state from the lock_until time in the privacy_space
 * preferences. Without that key it is unlocked with 0 seconds left; with lock_until 30 s ahead it
 * is locked with 30 or 31 seconds left.
 */
package app.util2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinLockManagerTest {

    @Test
    fun lockHoldsUntilItsTimeAndCountsWholeSecondsUp() {
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("privacy_space", Context.MODE_PRIVATE)
        // Must be set before any call, since the manager reads from these preferences.
        PinLockManager.prefs = prefs
        assertFalse(PinLockManager.isLocked())
        assertEquals(0, PinLockManager.remainingLockSeconds())

        prefs.edit().putLong("lock_until", System.currentTimeMillis() + 30_000).commit()
        assertTrue(PinLockManager.isLocked())
        // Part seconds are counted up, so about 29,990 ms left reads as 30. The range absorbs
        // clock movement between the write and the read.
        assertTrue(PinLockManager.remainingLockSeconds() in 30..31)
    }
}
