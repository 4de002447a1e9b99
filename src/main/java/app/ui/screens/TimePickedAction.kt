/*
 * Stores the picked time string in state and then hides the picker, so the picker closes after
 * every selection.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TimePickedAction(
    private val timeState: MutableState<String>,
    private val pickerVisibleState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(time: String) {
        timeState.value = time
        pickerVisibleState.value = false
    }
}
