/*
 * Raises the held counter by one on each call and stops once it reaches 50.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class IncrementCounter2(
    private val counter: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        if (counter.intValue < 50) counter.intValue++
    }
}
