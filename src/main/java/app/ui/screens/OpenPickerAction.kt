/*
 * No-argument action that sets the given picker visibility state to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class OpenPickerAction(
    private val pickerVisible: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        pickerVisible.value = true
    }
}
