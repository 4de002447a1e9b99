/*
 * Click action that sets the shared mode to GIVE.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

private class SetGiveModeAction(
    private val mode: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        mode.value = "GIVE"
    }
}
