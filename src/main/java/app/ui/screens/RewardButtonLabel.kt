/*
 * Row-scoped button label that reads the subject state on every composition, so its text follows
 * changes to that state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

class RewardButtonLabel(private val subjectState: MutableState<String>) {
   @Composable
   operator fun RowScope.invoke() {
      Text(text = subjectState.value + " 同意兑换", fontSize = 13.sp);
   }
}
