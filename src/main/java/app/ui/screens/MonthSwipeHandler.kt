/*
 * Finishes a drag on a month calendar by comparing the drag offset to a threshold, moving the
 * shown month back or forward, keeping the selected day valid for the new month, and then zeroing
 * the offset.
 */
package app.ui.screens

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.YearMonth

/**
 * Handles month swipe navigation
 */
class MonthSwipeHandler(
    private val offset: MutableFloatState,
    private val threshold: Float,
    private val yearMonth: MutableState<YearMonth>,
    private val selectedDate: MutableState<LocalDate>
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        when {
            // A positive offset beyond threshold steps back one month, and offsets within plus or
            // minus threshold change nothing.
            offset.value > threshold -> {
                val prev = yearMonth.value.minusMonths(1)
                yearMonth.value = prev
                val maxDay = prev.lengthOfMonth()
                // Only an out-of-range day is moved: selected day 31 going to a 30-day month
                // becomes day 30 of that month, while a valid day keeps its old month.
                if (selectedDate.value.dayOfMonth > maxDay) {
                    selectedDate.value = prev.atDay(maxDay)
                }
            }
            offset.value < -threshold -> {
                val next = yearMonth.value.plusMonths(1)
                yearMonth.value = next
                val maxDay = next.lengthOfMonth()
                if (selectedDate.value.dayOfMonth > maxDay) {
                    selectedDate.value = next.atDay(maxDay)
                }
            }
        }
        // Reset in every case, including no month change, so the next drag starts from zero.
        offset.value = 0f
    }
}
