/*
 * A callback that flips a boolean state by reading its current value and writing the negation on
 * each call.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class ToggleFlagAction(
    private val flagState: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        flagState.value = !flagState.value
    }
}
