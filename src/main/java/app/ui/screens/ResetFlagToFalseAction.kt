/*
 * Callback that switches the captured boolean state off by writing false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetFlagToFalseAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
