/*
 * Callback that hides a dialog by clearing its visibility state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class HideDialogAction5(private val visible: MutableState<Boolean>) : () -> Unit {
   override fun invoke() {
      this.visible.value = false
   }
}
