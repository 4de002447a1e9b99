/*
 * No-argument callback that sets the shared visibility flag to false; repeated calls leave it
 * false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class HideFlagAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
