package app.ui.screens

import androidx.compose.runtime.Composable

import com.norrano.zltx.model.MoodRecord
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import java.time.LocalDate

@Composable
internal fun MoodListContentLambda(moods: List<MoodRecord>) {
    // Only draws the mood donut chart; adds no state or layout.
    moodDonutChart(moods)
}

/** Name and chart colour of each mood in [moodEmojis], in the same order. */
internal val moodPalette: List<Triple<String, String, Color>> = moodEmojis.zip(
    listOf(
        "开心" to Color(0xFFFFB300), "平静" to Color(0xFF4CAF50), "一般" to Color(0xFF90A4AE),
        "低落" to Color(0xFF7E57C2), "难过" to Color(0xFF42A5F5), "生气" to Color(0xFFEF5350),
    )
) { emoji, (label, color) -> Triple(emoji, label, color) }

/** Share of each mood among the records; the most frequent mood is shown in the centre. */
@Composable
fun moodDonutChart(moods: List<MoodRecord>) {
    val counts = moods.filter { it.mood in moodEmojis }.groupingBy { it.mood }.eachCount()
    val total = counts.values.sum()
    val selected = counts.maxByOrNull { it.value }?.key
    MoodDonutChartContent(
        total, moodPalette, counts, selected, counts[selected] ?: 0,
        moodPalette.associate { (emoji, label, _) -> emoji to label },
    )
}

/**
 * Mood of the last seven days: each day's records averaged on a 0–100 scale (first mood of
 * [moodEmojis] is 100, the last 0); -1 for a day without a mood.
 */
@Composable
fun moodTrendChart(records: List<MoodRecord>) {
    val today = LocalDate.now()
    val dates = (6 downTo 0).map { today.minusDays(it.toLong()) }
    val step = 100 / (moodEmojis.size - 1)
    val values = dates.map { date ->
        val scores = records.filter { it.date == date && it.mood in moodEmojis }
            .map { 100 - moodEmojis.indexOf(it.mood) * step }
        if (scores.isEmpty()) -1 else scores.average().toInt()
    }
    Column { with(MoodTrendChartContent(values, dates)) { invoke() } }
}
