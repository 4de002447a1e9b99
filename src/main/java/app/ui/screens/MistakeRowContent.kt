/*
 * Draws one summary block inside a lazy list item: a header row with a label and a right-aligned
 * count, then three equal-width metric cards, separated by fixed gaps. The counts come from
 * constructor values that are read during composition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class MistakeRowContent(
    private val wrong: Int,
    private val total: Int,
    private val unanswered: Int,
    private val correct: Int
) {
    /**
     * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list
     * item's content.
     */
    @Composable
    fun LazyItemScope.Content() {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "",
                color = Color(0xFF2C2C2A),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // The weighted spacer takes all leftover width, which pushes the count text to the
            // row's right edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "$wrong$total",
                color = Color(0xFF888780),
                fontSize = 12.sp
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        // Each card gets weight 1f, so the three cards share the width left after the 6 dp gaps
        // equally.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
            MetricCard("", "$unanswered", Color(0xFF2C2C2A), Modifier.weight(1f))
            MetricCard("", "$correct", colorMintGreen, Modifier.weight(1f))
            MetricCard("", "$total", colorLavender, Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}
