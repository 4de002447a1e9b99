/*
 * Toggles one weekday in a selection list that is capped at three entries.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Handles weekday selection
 */
class WeekdaySelectionAction(
    private val addMode: Boolean,
    private val day: Int,
    private val selectedDays: MutableState<List<Int>>
) : () -> Unit {
    override fun invoke() {
        // When addMode is true the day is removed. Otherwise it is appended and the list is
        // sorted, e.g. [1,5] plus 3 gives [1,3,5].
        selectedDays.value = if (addMode) {
            selectedDays.value.minus(day)
        } else {
            // With three days already selected, a further add leaves the list unchanged.
            if (selectedDays.value.size < 3) {
                (selectedDays.value + day).sorted()
            } else {
                selectedDays.value
            }
        }
    }
}
