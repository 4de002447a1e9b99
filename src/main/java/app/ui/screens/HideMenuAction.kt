/*
 * Closes the menu by setting the shared menuOpen state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class HideMenuAction(val menuOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        menuOpen.value = false
    }
}
