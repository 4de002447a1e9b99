/*
 * Text-field change callback that writes each new value into the state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TextChangeHandler6(private val text: MutableState<String>) : (String) -> Unit {
   override fun invoke(it: String) {
      this.text.value = it
   }
}
