/*
 * Converts the picker's selected date into a LocalDate, passes it to the callback and then closes
 * the picker, as a function value usable for a click handler.
 */
package ui.components

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerConfirmAction(
    private val datePickerState: DatePickerState,
    private val onDateSelected: (LocalDate) -> Unit,
    private val showDatePicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // With no date selected, no callback runs, but the picker is still closed below.
        datePickerState.selectedDateMillis?.let { millis ->
            val date = Instant.ofEpochMilli(millis)
                .atZone(ZoneId.of("UTC"))
                .toLocalDate()
            onDateSelected(date)
        }
        showDatePicker.value = false
    }
}
