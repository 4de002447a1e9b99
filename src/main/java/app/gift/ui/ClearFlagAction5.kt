/*
 * A no-argument action that sets the held Boolean state to false each time it runs.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class ClearFlagAction5(
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
