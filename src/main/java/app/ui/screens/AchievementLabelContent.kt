/*
 * Draws one achievement label as a padded horizontal row: a trophy glyph, an 8 dp gap, then the
 * label text in medium-weight orange. invoke takes a ColumnScope so a column's content can call
 * it, but the row does not use that scope.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 成就标签项函数实现
 * 
 * 用途：为AchievementWall的卡片提供具体的标签项内容
 */
class AchievementLabelContent(
    val label: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.padding(
                horizontal = 14.dp,
                vertical = 10.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The glyph is 18 sp against the label's 13 sp; CenterVertically keeps both centred on
            // one line despite the size difference.
            Text(
                text = "🏆",
                fontSize = 18.sp
            )

            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = label,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                color = Color(0xFFF57C00)
            )
        }
    }
}
