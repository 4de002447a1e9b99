/*
 * Renders a statistics card: a donut chart over all entries with the total shown in its centre,
 * then a small table of at most the first six entries. Each Triple is read as a name, a total
 * count and a done count. The table turns the two counts into an integer percentage that sets the
 * colours.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ArchiveStatsContent(
    items: List<Pair<Triple<String, Int, Int>, Float>>,
    total: Int
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(text = "", fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(10.dp))

        // 중앙: 차트 + 중앙 총합
        Box(
            modifier = Modifier
                .size(110.dp)
                .align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.Center
        ) {
            // The chart gets the whole list, so entries past the sixth still show in the chart
            // even though the table drops them.
            DonutChart(items)
            // 중앙 총합
            Text(
                text = "$total",
                fontSize = 11.sp,
                color = Color(0xFF888888),
                textAlign = TextAlign.Center
            )
        }

        Spacer(Modifier.height(12.dp))

        // 하단 미니 표
        items.take(6).forEachIndexed { i, it ->
            val (name, totalCnt, done) = it.first
            // Truncated integer percentage: done 7 of 9 gives 700 / 9 = 77. A zero total yields 0
            // instead of dividing by zero.
            val rate = if (totalCnt == 0) 0 else (done * 100 / totalCnt)
            // Text colour and, below, chip background use the same cut-offs, inclusive at the
            // lower edge: 80 lands in the top band and 40 in the middle band, so 77 is middle.
            val barColor = when {
                rate >= 80 -> colorMintGreen
                rate >= 40 -> colorLavender
                else -> Color(0xFFA32D2D)
            }
            val chipBg = when {
                rate >= 80 -> colorPeach
                rate >= 40 -> colorCream
                else -> Color(0xFFFCEBEB)
            }
            Row(verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(vertical = 3.dp)) {
                // The swatch colour cycles through statusColors by row index; the modulo wraps
                // back to the first colour if that list is shorter than six.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(Color(statusColors[i % statusColors.size]), RoundedCornerShape(2.dp))
                )
                Spacer(Modifier.width(6.dp))
                Text(name, fontSize = 12.sp, color = Color(0xFF5F5E5A))
                Spacer(Modifier.width(4.dp))
                Text("$totalCnt", fontSize = 11.sp, color = Color(0xFF888888))
                // The weighted spacer takes the leftover width and pushes the percentage chip to
                // the row's right edge.
                Spacer(Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .background(chipBg, RoundedCornerShape(3.dp))
                        .padding(horizontal = 6.dp, vertical = 1.dp)
                ) {
                    Text("$rate", fontSize = 11.sp, color = barColor, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}
