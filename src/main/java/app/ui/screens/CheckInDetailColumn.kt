/*
 * Draws a padded, top-aligned column of two texts: the label with any value appended, in the
 * caller's color, and the description below it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 打卡详情列Lambda表达式。 */
public class CheckInDetailColumn(private val label: String, private val `value`: String, private
    val description: String, private val color: Color) {
  @Composable
  public operator fun invoke() {
    Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      // A space is added only for a non-empty value, so label "Due" shows "Due" with value "" and
      // "Due 3d" with value "3d".
      val suffix: String = if (value.length > 0) " $value" else ""
      Text("$label$suffix", color = color, fontSize = 11.sp, fontWeight = FontWeight(500))
      // The description uses its own fixed color, not the caller's.
      Text(description, color = Color(4281084970U.toLong()), fontSize = 13.sp, lineHeight = 18.sp)
    }    
  }

}
