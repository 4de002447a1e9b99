/*
 * Callable action that writes false into the given Compose boolean state.
 */
package ui.components

import androidx.compose.runtime.MutableState

class SetFalseAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { state.value = false }
}
