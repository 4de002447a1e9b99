/*
 * Callable that writes the picked date and time integers into the two display strings and then
 * hides the picker.
 */
package app.gift.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ResetDateTimeAction(
    private val yearState: MutableIntState,
    private val monthState: MutableIntState,
    private val dayState: MutableIntState,
    private val hourState: MutableIntState,
    private val minuteState: MutableIntState,
    private val dateText: MutableState<String>,
    private val timeText: MutableState<String>,
    private val pickerVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Zero-padded fields: month 3 and day 5 become "03" and "05".
        dateText.value = "%04d-%02d-%02d".format(yearState.intValue, monthState.intValue, dayState.intValue)
        // Hour 9 and minute 7 give "09:07".
        timeText.value = "%02d:%02d".format(hourState.intValue, minuteState.intValue)
        pickerVisible.value = false
    }
}
