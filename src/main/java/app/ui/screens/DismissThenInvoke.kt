package app.ui.screens

import androidx.compose.runtime.MutableState

class DismissThenInvoke(val action: () -> Unit, private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
    // Hides the dialog first, so it closes even if action throws.
    showDialog.value = false
    action()
}

}
