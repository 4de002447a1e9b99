package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 把 [sheetState] 置 false、[dialogState] 置 true 的点击 lambda.
 */
class DismissSheetAction(
    private val sheetState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>
) : () -> Unit {
    /**
     * One click hides the sheet and opens the dialog.
     */
    override operator fun invoke() {
        sheetState.value = false
        dialogState.value = true
    }
}
