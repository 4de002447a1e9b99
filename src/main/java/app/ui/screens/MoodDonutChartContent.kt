/*
 * Renders a mood breakdown as one row: a 140dp donut on the left with a centre label, and a legend
 * with one bar per mood on the right. The canvas is drawn by a DonutChartDrawer built from total,
 * moods and moodCounts. Every value shown comes from the caller's parameters; the composable holds
 * no state of its own.
 */
package app.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each entry in moods is an (emoji, label, color) triple, and moodCounts and moodSubtitles are
 * keyed by that emoji. selectedMood is shown as the centre text and is also used as the key for
 * its subtitle.
 */
@Composable
fun MoodDonutChartContent(
    total: Int,
    moods: List<Triple<String, String, Color>>,
    moodCounts: Map<String, Int>,
    selectedMood: String?,
    centerValue: Int,
    moodSubtitles: Map<String, String>
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(140.dp), contentAlignment = Alignment.Center) {
            Canvas(
                modifier = Modifier.fillMaxSize(),
                onDraw = DonutChartDrawer(total, moods, moodCounts)
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                // The centre shows the selected emoji, centerValue and its subtitle only when
                // there is data and a mood is selected. Otherwise an empty text is placed there
                // instead.
                if (total > 0 && selectedMood != null) {
                    Text(selectedMood, fontSize = 32.sp, textAlign = TextAlign.Center)
                    Text("$centerValue", fontSize = 22.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurface)
                    Text("${moodSubtitles[selectedMood]}", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                } else {
                    Text("", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f))
                }
            }
        }
        Spacer(modifier = Modifier.width(20.dp))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            // When total is 0, the legend column stays empty.
            if (total > 0) {
                for ((emoji, label, color) in moods) {
                    val count = moodCounts[emoji] ?: 0
                    // Integer division truncates the percentage, so a count of 1 out of 3 gives
                    // 33. The shown values can therefore add up to less than 100.
                    val pct = if (total > 0) count * 100 / total else 0
                    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp), verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(color))
                        Spacer(modifier = Modifier.width(8.dp))
                        // The fixed label width lines up the bars across rows.
                        Text("$emoji $label", modifier = Modifier.width(56.dp), fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurface)
                        Spacer(modifier = Modifier.width(6.dp))
                        // The grey track takes whatever row width the fixed-width label and
                        // percentage leave over.
                        Box(modifier = Modifier.weight(1f).height(4.dp).clip(RoundedCornerShape(2.dp)).background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))) {
                            if (count > 0) {
                                // The coloured fill covers pct hundredths of the track; 33 fills
                                // 0.33 of it. A count of 1 out of 200 gives pct 0, so the fill has
                                // no width.
                                Box(modifier = Modifier.fillMaxWidth(pct / 100f).fillMaxHeight().clip(RoundedCornerShape(2.dp)).background(color))
                            }
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // The number is right-aligned with no percent sign.
                        Text("$pct", modifier = Modifier.width(36.dp), fontSize = 13.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurface, textAlign = TextAlign.End)
                    }
                }
            }
        }
    }
}
