/*
 * Callback that sets the flag to true and resets the captured int counter to zero.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class EnableAndResetAction(
    private val counter: MutableIntState,
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = true
        counter.intValue = 0
    }
}
