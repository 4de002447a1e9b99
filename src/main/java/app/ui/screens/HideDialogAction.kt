/*
 * Click callback that hides a dialog by setting its shared visibility flag to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class HideDialogAction(private val visibleState: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
