/*
 * Draws a padded row with a star glyph beside a small caption and the current points total.
 * Reading points.value inside the composable subscribes it to that State, so any change to the
 * points recomposes the card with the new number. The card adds no background or border of its
 * own; it is only the row content, placed inside whatever column calls it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.KidPointsCard(points: State<Int>) {
        // Equal 16dp padding on every side, with the children start-aligned and vertically
        // centred.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text("⭐", fontSize = 24.sp)
            Spacer(Modifier.width(10.dp))
            Column {
                Text(
                    "当前积分",
                    fontSize = 12.sp,
                    color = androidx.compose.ui.graphics.Color(0xFF5F5E5A)
                )
                // The Int is shown through plain toString, so 1200 displays as 1200 with no
                // grouping. The caption and number use fixed ARGB colours rather than theme
                // colours, so they stay the same under any theme.
                Text(
                    points.value.toString(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                    color = androidx.compose.ui.graphics.Color(0xFF3B6D11)
                )
            }
        }
}
