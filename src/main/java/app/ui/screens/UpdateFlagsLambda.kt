package app.ui.screens

import androidx.compose.runtime.Composable

/** 更新标志Lambda表达式。 */
public class UpdateFlagsLambda(private val changedFlags: Int) : @Composable () -> Unit
 {
  @Composable
  public override fun invoke() {
    // Re-runs the workday calculator; the stored flags are not needed outside generated code.
    WorkdayCalculator()
  }

}
