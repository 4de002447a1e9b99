/*
 * No-argument callback that sets the shared Boolean state to false when called.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ClearFlagAction(val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
