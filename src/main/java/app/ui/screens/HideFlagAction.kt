/*
 * Callback that sets the given Boolean state to false on each call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class HideFlagAction(
    private val flagState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        flagState.value = false
    }
}
