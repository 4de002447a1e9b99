/*
 * Launches a sheet hide in the given scope and calls onComplete when that job completes.
 */
package ui.components

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetLaunchActionB(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Completion includes cancellation, so onComplete still runs.
            sheetState.hide()
        }.invokeOnCompletion { onComplete() }
    }
}
