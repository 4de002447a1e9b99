/*
 * Confirm handler that reads the time, text and id-list states only when invoked, so later edits
 * are included, and passes them to onConfirm in that order.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class SubmitAction2(
    private val onConfirm: (Long, String, List<Long>) -> Unit,
    private val timeState: MutableState<Long>,
    private val textState: MutableState<String>,
    private val idsState: MutableState<List<Long>>
) : () -> Unit {
    override fun invoke() {
        onConfirm(
            timeState.value,
            textState.value,
            idsState.value
        )
    }

}
