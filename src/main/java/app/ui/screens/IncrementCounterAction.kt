/*
 * Adds one to a shared counter with no upper bound.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class IncrementCounterAction(val counter: MutableIntState) : () -> Unit {
    override fun invoke() { counter.intValue++ }
}
