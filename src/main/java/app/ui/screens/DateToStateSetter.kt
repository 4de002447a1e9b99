/*
 * Date callback that stores a chosen LocalDate in a text state as its ISO-8601 year-month-day
 * string.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

import java.time.LocalDate

class DateToStateSetter(private val dateText: MutableState<String>) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
            dateText.value = date.toString()
    }
}
