/*
 * Selects option, or clears the selection to empty when option is already selected.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/** 切换选择动作Lambda表达式。 */
public class ToggleSelectionAction2(private val selectionState: MutableState<String>, private val
    option: String) : Function0<Unit> {
  public override fun invoke() {
    // With option "A", "A" becomes "" and "B" becomes "A".
    selectionState.value = if (selectionState.value == option) "" else option
  }

}
