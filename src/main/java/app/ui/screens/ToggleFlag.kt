/*
 * Flips the shared boolean state each time it is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ToggleFlag(val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
    }
}
