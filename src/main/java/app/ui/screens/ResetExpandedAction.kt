/*
 * Callback that collapses a dropdown by setting its expanded state false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetExpandedAction(private val expanded: MutableState<Boolean>) : () -> Unit {
   override fun invoke() {
      expanded.value = false
   }
}
