/*
 * Sets firstState to the stored value, then clears the other two states to empty strings, on every
 * call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/** 重置字段动作Lambda表达式。 */
public class ResetFieldsAction(private val `value`: String, private val firstState: MutableState<String>, private val secondState: MutableState<String>, private val thirdState: MutableState<String>) : Function0<Unit> {
  public override fun invoke() {
    firstState.value = value
    secondState.value = ""
    thirdState.value = ""
  }

}
