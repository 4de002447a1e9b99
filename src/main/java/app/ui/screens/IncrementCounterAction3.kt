/*
 * Raises the counter by one on each call, up to a cap of 50; a value already at 50 or above is
 * left unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class IncrementCounterAction3(
    private val counter: MutableIntState
) : () -> Unit {
    override fun invoke() {
        val value = counter.intValue
        val bound = 50
        if (value < bound) {
            counter.intValue = value + 1
        }
    }
}
