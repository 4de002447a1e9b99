/*
 * Sets flagState to true on each call; repeated calls leave it true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/** 设置真动作Lambda表达式。 */
public class SetTrueAction11(private val flagState: MutableState<Boolean>) : Function0<Unit> {
  public override fun invoke() {
    flagState.value = true
  }

}
