/*
 * No-argument callback that shows what the given visibility state controls.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ShowDialogAction2(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
