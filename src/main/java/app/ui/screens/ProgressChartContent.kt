/*
 * ProgressChartContent only forwards its entries to ProgressChart, which stacks rows 6dp apart
 * with the bar taking whatever width the 72dp label and 48dp count leave; an empty list draws an
 * empty column.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.Pair
import kotlin.Triple

@Composable
fun ProgressChartContent(entries: List<Pair<Triple<String, Int, Int>, Float>>) {
    ProgressChart(entries)
}

/** One row per entry ((label, done, total), fraction): the label, a progress bar and done/total. */
@Composable
fun ProgressChart(entries: List<Pair<Triple<String, Int, Int>, Float>>) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        entries.forEach { (info, fraction) ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Long labels are limited to a single line.
                Text(info.first, Modifier.width(72.dp), fontSize = 12.sp, maxLines = 1)
                // The bar shows the supplied fraction clamped to 0..1, not done/total; e.g. 1.3
                // fills it and -0.2 leaves it empty.
                LinearProgressIndicator(progress = { fraction.coerceIn(0f, 1f) }, modifier = Modifier.weight(1f).height(6.dp))
                // Count text reads e.g. "3/5" from the triple's second and third values.
                Text("${info.second}/${info.third}", Modifier.width(48.dp), fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
