/*
 * A click action that hands the current checkbox value, text and selected ids to onConfirm, then
 * hides the sheet in the given scope and calls onComplete when that job ends.
 */
package ui.components

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfirmAndHideAction(
    private val onConfirm: (Boolean, String, Set<Int>) -> Unit,
    private val scope: CoroutineScope,
    private val checkedState: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val selectedIdsState: MutableState<Set<Int>>,
    private val sheetState: SheetState,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm.invoke(checkedState.value, textState.value, selectedIdsState.value)
        scope.launch {
            // invokeOnCompletion fires on normal end, failure or cancellation, so onComplete
            // always runs after the hide job.
            sheetState.hide()
        }.invokeOnCompletion { onComplete() }
    }
}
