/*
 * Callback that sets the captured boolean state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DisableFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
