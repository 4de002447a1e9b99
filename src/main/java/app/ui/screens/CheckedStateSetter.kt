/*
 * Acts as a (Boolean) callback that stores each value it receives into the checked state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class CheckedStateSetter(
    private val checked: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checked.value = value
    }
}
