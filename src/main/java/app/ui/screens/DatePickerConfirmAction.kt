/*
 * Confirms a date picker by copying its chosen day into selectedDate, clamped so it is never
 * earlier than minDate, and then closes the dialog.
 */
package app.ui.screens

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import java.time.LocalDate

class DatePickerConfirmAction(val pickerState: DatePickerState, val selectedDate: MutableState<LocalDate>, val minDate: MutableState<LocalDate>, val dialogOpen: MutableState<Boolean>) :
    () -> Unit {
    override operator fun invoke() {
        // With no date selected, both dates stay unchanged but the dialog still closes.
        pickerState.selectedDateMillis?.let { ms ->
            selectedDate.value = LocalDate.ofEpochDay(ms / 86400000)
            if (selectedDate.value < minDate.value) selectedDate.value = minDate.value
        }
        dialogOpen.value = false
    }
}
