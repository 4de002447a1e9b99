/*
 * Change callback that stores each received checked value into the captured boolean state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetBooleanStateAction(
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        checkedState.value = checked
    }
}
