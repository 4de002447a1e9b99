package app.ui.screens

import androidx.compose.material3.SheetState
import e4.g_2
import e4.k0_2

class DismissSheetAction2(
    private val onConfirm: (TodoTemplate) -> Unit,
    private val item: TodoTemplate,
    private val scope: k0_2,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onConfirm(item)
        val hideSheet = HideSheetAction2(sheetState)
        g_2.b(scope, null, null, hideSheet, 3).S(ErrorCallbackHandler(onDismiss))
    }
}
