/*
 * No-argument callback that hides whatever the given visibility state controls.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class HideDialogAction3(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
