/*
 * Zero-argument callback that sets the shared visibility flag to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class SetFlagTrueAction9(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        visibleState.value = true
    }
}
