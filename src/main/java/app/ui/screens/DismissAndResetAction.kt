/*
 * Hides a shared visibility flag and then sets a shared int state back to 0, on every invocation.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class DismissAndResetAction(
    private val intState: MutableIntState,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        intState.intValue = 0
    }
}
