/*
 * Renders a padded fixed-date label whose color depends on two shared states read during
 * composition, so it recolors when either one changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 固定日期标签Lambda表达式。 */
public class FixedDateLabel(private val intState: MutableIntState, private val enabledState:
    MutableState<Boolean>) {
  @Composable
  public operator fun invoke() {
    val sp: TextUnit = 13.sp
    // onPrimary only when enabledState is false and intState is 0; enabled false with intValue 1,
    // or enabled true with 0, both fall through to onSurfaceVariant.
    val color: Color = if (!enabledState.value && intState.intValue == 0) {
      MaterialTheme.colorScheme.onPrimary
    }
    else {
      MaterialTheme.colorScheme.onSurfaceVariant
    }
    Text("固定日期", modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
        color = color, fontSize = sp)
  }

}
