/*
 * Date callback that stores the chosen LocalDate's ISO-8601 year-month-day text in the shared text
 * state.
 */
package app.ui.screens

import java.time.LocalDate

private class DateSelectionHandler(private val dateText: androidx.compose.runtime.MutableState<String>) : Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
        dateText.value = date.toString()  // Save selected date as string
    }
}
