/*
 * Lays out a fixed 200dp radar area above a summary text in a centered column. The counts and
 * labels pass unchanged into RadarChartLabelsContent, and only the counts go to the view model's
 * summary.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.MainViewModel

// 习惯雷达图：上方为雷达图，下方为由 ViewModel 生成的总结文字
class HabitRadarChartBody(
    private val habitCounts: List<Int>,
    private val habitLabels: List<String>,
    private val color: Color,
    private val viewModel: MainViewModel
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val density = LocalDensity.current
            BoxWithConstraints(modifier = Modifier.size(200.dp), contentAlignment = Alignment.Center) {
                // The helper is built from the labels, density, counts and color, then called with
                // this box's constraints scope as its argument.
                RadarChartLabelsContent(habitLabels, density, habitCounts, color)(this)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Keyed on habitCounts, so the summary is regenerated only when a different counts
            // list arrives. Recompositions with an equal list reuse the cached text.
            val s = remember(habitCounts) { viewModel.generateSummary(habitCounts) }
            Text(s, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 4.dp), lineHeight = 20.sp)
        }
    }
}
