/*
 * Click handler that moves a calendar back to the present by setting the month and the selected
 * date.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.YearMonth

class ResetToCurrentMonthAction(
    private val date: LocalDate,
    private val monthState: MutableState<YearMonth>,
    private val dateState: MutableState<LocalDate>
) : () -> Unit {
    override fun invoke() {
        // The month is read at click time, while the date is the one fixed when the action was
        // built.
        val now = YearMonth.now()
        monthState.value = now
        dateState.value = date
    }
}
