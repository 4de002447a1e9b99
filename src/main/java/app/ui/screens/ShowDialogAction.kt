/*
 * Click callback that makes a dialog visible by setting its shared flag to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ShowDialogAction(
    private val visibleState: MutableState<Boolean>
): () -> Unit {

    override fun invoke() {
        visibleState.value = true
    }
}
