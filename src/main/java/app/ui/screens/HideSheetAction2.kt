/*
 * Returns a suspend block that hides the sheet, so it must run inside a coroutine.
 */
package app.ui.screens

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

fun HideSheetAction2(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}
