/*
 * Mood trend card body, written as a ColumnScope extension so it can be used as column content.
 * Inside a 16dp-padded column it shows either a TrendChartDrawer canvas over the moods and dates
 * or an empty-state text.
 */
package app.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate

/**
 * 心情趋势卡片内容：有心情记录时绘制趋势图，否则显示空提示。
 */
internal class MoodTrendChartContent(
    private val moods: List<Int>,
    private val dates: List<LocalDate>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            // -1 表示当天没有心情记录
            val hasData = moods.any { it != -1 }
            // Moods [-1,-1,3] draw the chart, while all -1 values or an empty list fall through to
            // the placeholder.
            if (hasData) {
                Canvas(
                    modifier = Modifier.fillMaxWidth().height(120.dp),
                    onDraw = TrendChartDrawer(moods, dates)
                )
            } else {
                emptyPlaceholder("最近7天暂无心情记录")
            }
        }
    }
}
