/*
 * Reads the picked date and time from five int states and passes them to onConfirm in year, month,
 * day, hour, minute order, followed by the visibility flag's current value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class TimePickerConfirm(
    private val onConfirm: (Int, Int, Int, Int, Int, Boolean) -> Unit,
    private val yearState: MutableIntState,
    private val monthState: MutableIntState,
    private val dayState: MutableIntState,
    private val hourState: MutableIntState,
    private val minuteState: MutableIntState,
    private val visibleState: MutableState<Boolean>
): () -> Unit {
    override fun invoke(
    ) {
        // No state is changed here; closing the picker, if it happens, is left to onConfirm.
        onConfirm(
            yearState.intValue,
            monthState.intValue,
            dayState.intValue,
            hourState.intValue,
            minuteState.intValue,
            visibleState.value
        )
    }

}
