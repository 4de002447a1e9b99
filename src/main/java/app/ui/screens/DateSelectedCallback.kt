/*
 * Function object that writes each picked date into the caller's date state.
 */
package app.ui.screens

import java.time.LocalDate

class DateSelectedCallback(private val dateState: androidx.compose.runtime.MutableState<LocalDate>) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        dateState.value = date
    }
}
