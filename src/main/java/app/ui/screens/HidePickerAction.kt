/*
 * Hides the picker by setting the shared visible state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class HidePickerAction(val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
