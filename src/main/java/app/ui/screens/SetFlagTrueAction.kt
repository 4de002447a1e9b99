/*
 * No-argument callback that sets the shared Boolean state to true when called.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
