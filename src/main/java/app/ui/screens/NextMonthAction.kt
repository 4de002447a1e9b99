/*
 * Advances the shown month by one, keeping the selected day valid for it.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.YearMonth

class NextMonthAction(private val month: MutableState<YearMonth>, private val selectedDate: MutableState<LocalDate>) : () -> Unit {
    override fun invoke() {
        val nextMonth = month.value.plusMonths(1)
        month.value = nextMonth
        val dom = nextMonth.lengthOfMonth()
        // 选中日期超出新月份天数时，收到该月最后一天
        if (selectedDate.value.dayOfMonth > dom) {
            // For example, the 31st moving into a 30-day month becomes the 30th of the new month;
            // a day that fits leaves the selected date untouched.
            selectedDate.value = nextMonth.atDay(dom)
        }
    }
}
