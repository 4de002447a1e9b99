/*
 * Closes the menu and opens the dialog in one call, so the dialog takes the menu's place.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ShowMenuAndDialogAction(private val showMenu: MutableState<Boolean>, private val showDialog: MutableState<Boolean>) : () -> Unit {
   override fun invoke() {
      this.showMenu.value = false
      this.showDialog.value = true
   }
}
