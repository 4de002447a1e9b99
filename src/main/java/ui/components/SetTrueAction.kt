/*
 * Callable action that writes true into the given Compose boolean state.
 */
package ui.components

import androidx.compose.runtime.MutableState

class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { state.value = true }
}
