/*
 * Callback that raises the shared counter by one per call and stops once it reaches 100.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class IncrementUpTo100Action(val counter: MutableIntState) : () -> Unit {
    override fun invoke() {
        if (counter.intValue < 100) counter.intValue++
    }
}
