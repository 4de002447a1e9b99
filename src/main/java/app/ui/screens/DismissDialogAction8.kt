/*
 * Callback that hides a dialog by setting its visibility state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissDialogAction8(
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
    }
}
