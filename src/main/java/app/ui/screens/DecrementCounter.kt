/*
 * Lowers a shared count by one on each call, but never below 1.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

private class DecrementCounter(
    private val counter: MutableIntState
) : () -> Unit {

    override fun invoke() {
        if (counter.intValue > 1) counter.intValue--
    }
}
