/*
 * Decrements a shared integer counter, never taking it below 1.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class DecrementCounter2(
    private val counterState: MutableIntState,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        // A value of 1 or less stays as it is, so 2 becomes 1 and then stops.
        if (counterState.intValue > 1) counterState.intValue = counterState.intValue - 1
        return Unit
    }
}
