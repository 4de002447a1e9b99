/*
 * Moves the held date forward by one day per call; plusDays rolls over months and years.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import java.time.LocalDate

/** 日期递增动作Lambda表达式。 */
public class IncrementDateAction(private val dateState: MutableState<LocalDate>) : Function0<Unit> {
  public override fun invoke() {
    dateState.value = dateState.value.plusDays(1L)
  }

}
