/*
 * Click handler for a date dialog. Only on the first open, it converts the solar date held in the
 * three int states to a lunar date and writes that back into the same states. Later calls just set
 * dialogShown.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.util2.LunarCalendar
import java.time.LocalDate

class DateSelectionAction(
    private val dialogShown: MutableState<Boolean>,
    private val yearState: MutableIntState,
    private val monthState: MutableIntState,
    private val dayState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // 首次切换时，把当前年月日换算后写回（日限制在当月天数内以保证日期合法）
        if (!dialogShown.value) {
            // Clamping the day keeps LocalDate.of from throwing, e.g. day 31 in February 2023
            // becomes 28.
            val g = LocalDate.of(
                yearState.intValue,
                monthState.intValue,
                dayState.intValue.coerceIn(1, LocalDate.of(yearState.intValue, monthState.intValue, 1).lengthOfMonth())
            )
            val l = LunarCalendar.fromSolar(g)
            yearState.intValue = l.year
            monthState.intValue = l.month
            dayState.intValue = l.day
        }
        dialogShown.value = true
    }
}
