/*
 * Save callback that reads the label, start time, end time and memo states and passes them to
 * onSave in that order.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ShiftEditSaveAction(
    private val onSave: (label: String, start: String, end: String, memo: String) -> Unit,
    private val labelState: MutableState<String>,
    private val startTimeState: MutableState<String>,
    private val endTimeState: MutableState<String>,
    private val memoState: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        // The states are read when invoked, not when the action is built, so the latest edits are
        // sent.
        onSave(
            labelState.value,
            startTimeState.value,
            endTimeState.value,
            memoState.value,
        )
    }
}
