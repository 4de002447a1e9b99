/*
 * A callback that sets one boolean state to false when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFalseStateAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
