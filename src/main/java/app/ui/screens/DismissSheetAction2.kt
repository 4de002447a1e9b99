package app.ui.screens

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissSheetAction2(
    private val onConfirm: (TodoTemplate) -> Unit,
    private val item: TodoTemplate,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onConfirm(item)
        val hideSheet = HideSheetAction2(sheetState)
        // invokeOnCompletion runs onDismiss after the hide job finishes or is cancelled, so
        // dismissal always follows the hide attempt.
        scope.launch(block = hideSheet).invokeOnCompletion { onDismiss() }
    }
}
