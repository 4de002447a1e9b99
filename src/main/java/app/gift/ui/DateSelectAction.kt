/*
 * Confirms a picked date: writes the three int states into the text state as one string, then
 * closes the dialog.
 */
package app.gift.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class DateSelectAction(private val yearState: MutableIntState,
    private val monthState: MutableIntState,
    private val dayState: MutableIntState,
    private val dateText: MutableState<String>,
    private val showDialog: MutableState<Boolean>) : () -> Unit{
    override  fun invoke() {
        // Year 2024, month 3, day 5 gives "2024-03-05"; the padding only widens a number and never
        // cuts digits.
        dateText.value = "%04d-%02d-%02d".format(yearState.intValue, monthState.intValue, dayState.intValue)
        showDialog.value = false
    }
}
