/*
 * Callback that sets the captured int state back to zero.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class ResetIntStateAction(private val state: MutableIntState) : () -> Unit {
    override fun invoke() {
        state.intValue = 0
    }
}
