/*
 * Copies the picked date into startDate, moves endDate to the next day if it fell before, and
 * closes the dialog.
 */
package app.ui.screens

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import java.time.LocalDate

class DatePickerConfirm(
    val pickerState: DatePickerState,
    val startDate: MutableState<LocalDate>,
    val endDate: MutableState<LocalDate>,
    val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Epoch millis divided by 86,400,000 gives the epoch day; with no selection only the
        // dialog closes.
        pickerState.selectedDateMillis?.let { millis ->
            val selected = LocalDate.ofEpochDay(millis / (24 * 60 * 60 * 1000))
            startDate.value = selected
            if (endDate.value < startDate.value) {
                endDate.value = startDate.value.plusDays(1)
            }
        }
        showDialog.value = false
    }
}
