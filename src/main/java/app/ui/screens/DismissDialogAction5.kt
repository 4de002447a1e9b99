/*
 * Click action that writes false into the given visibility state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DismissDialogAction5(
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
