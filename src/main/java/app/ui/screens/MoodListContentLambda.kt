package app.ui.screens

import androidx.compose.runtime.Composable

import com.norrano.zltx.model.MoodRecord

@Composable
internal fun MoodListContentLambda(moods: List<MoodRecord>) {
    // Only draws the mood donut chart; adds no state or layout.
    moodDonutChart(moods)
}
