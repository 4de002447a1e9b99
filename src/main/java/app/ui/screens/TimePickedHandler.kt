/*
 * Stores the picked time string and hides the picker in the same call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class TimePickedHandler(
    private val timeState: MutableState<String>,
    private val pickerVisibleState: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        timeState.value = value
        pickerVisibleState.value = false
    }
}
