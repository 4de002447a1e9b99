/*
 * Callback that closes a menu by setting its visibility false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class HideMenuAction2(private val visible: MutableState<Boolean>) : () -> Unit {
   override fun invoke() {
      this.visible.value = false
   }
}
