/*
 * Decrements a shared counter but never below 1: 2 becomes 1, and 1 stays 1.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class DecrementCounterAction(val counter: MutableIntState) : () -> Unit {
    override fun invoke() {
        if (counter.intValue > 1) counter.intValue--
    }
}
