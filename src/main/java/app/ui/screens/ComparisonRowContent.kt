/*
 * Draws one comparison row with three fixed-width text columns (64, 80 and 80 dp) and a change
 * label pinned to the right end. The delta field alone drives both the label's text and its color,
 * through the same three-way sign test. invoke must run inside composition and takes the enclosing
 * ColumnScope as an argument.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ComparisonRowContent(
    val delta: Int,
    val leftText: String,
    val middleText: String,
    val rightText: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = this@ComparisonRowContent.leftText,
                modifier = Modifier.width(width = 64.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp
            )
            Text(
                text = this@ComparisonRowContent.middleText,
                modifier = Modifier.width(width = 80.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = this@ComparisonRowContent.rightText,
                modifier = Modifier.width(width = 80.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                fontSize = 13.sp
            )
            // The weighted spacer takes all width left over after the fixed columns, so the delta
            // label always ends flush with the row's right padding.
            Spacer(modifier = Modifier.weight(weight = 1f))
            // Example: delta 3 gives "↑ +3", 0 gives "→ 0" and -2 gives "↓ -2", where the minus
            // sign comes from the number itself.
            val delta = this@ComparisonRowContent.delta
            // Arrow and sign show the direction of the change
            val deltaText = if (delta > 0) {
                "↑ +$delta"
            } else if (delta >= 0) {
                "→ 0"
            } else {
                "↓ $delta"
            }
            // Uses the same sign test as the text: positive and negative values get fixed ARGB
            // literals, while zero follows the theme's onSurfaceVariant.
            val deltaColor = if (delta > 0) {
                Color(0xFF4CAF50)
            } else if (delta >= 0) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else {
                Color(0xFF9E9E9E)
            }
            Text(
                text = deltaText,
                color = deltaColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
