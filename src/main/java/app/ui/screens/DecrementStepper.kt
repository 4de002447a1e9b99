/*
 * Steps a shared counter down by one on each call; at 1, a call does nothing.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

private class DecrementStepper(
    private val counter: MutableIntState
) : () -> Unit {

    override fun invoke() {
        if (counter.intValue > 1) counter.intValue--
    }
}
