/*
 * Sets the wrapped Boolean state to false each time it is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ClearFlagAction8(
    private val selectionCleared: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        this.selectionCleared.value = false
    }
}
