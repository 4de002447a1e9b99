package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** 更新标志Lambda表达式。 */
public class UpdateFlagsLambda(private val changedFlags: Int) : Function2<Composer, Int, Unit>
 {
  public override fun invoke(composer: Composer, changed: Int) {
    // Bit 1 is ORed into the stored flags before updateChangedFlags; the incoming changed argument
    // is not used.
    workdayCalculator(composer, updateChangedFlags(changedFlags or 1))
  }

}
