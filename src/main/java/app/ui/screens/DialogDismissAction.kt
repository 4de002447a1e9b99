/*
 * Function object that hides a dialog by writing false into its shared visibility state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class DialogDismissAction(private val dialogVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
    }
}
