/*
 * Increments a shared integer counter, never taking it above 50.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class IncrementCounter(
    private val counterState: MutableIntState,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        // At 50 or more the value stays as it is, so 49 becomes 50 and later calls change nothing.
        if (counterState.intValue < 50) counterState.intValue = counterState.intValue + 1
        return Unit
    }
}
