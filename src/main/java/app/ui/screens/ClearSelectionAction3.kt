/*
 * Callback that opens the dialog by setting its flag to true, then clears both selected DateOption
 * values to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ClearSelectionAction3(
    private val showDialog: MutableState<Boolean>,
    private val selectedFirst: MutableState<DateOption?>,
    private val selectedSecond: MutableState<DateOption?>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = true
        selectedFirst.value = null
        selectedSecond.value = null
    }
}
