/*
 * Writes each received string straight into textState, replacing its previous value unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/** 文本状态设置Lambda表达式。 */
public class TextStateSetter2(private val textState: MutableState<String>) : Function1<String,
    Unit> {
  public override fun invoke(value: String) {
    textState.value = value
  }

}
