/*
 * Stores each Boolean it receives into the held Compose state, replacing the previous value.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class BooleanStateUpdater(
    private val flagState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        flagState.value = flag
    }
}
