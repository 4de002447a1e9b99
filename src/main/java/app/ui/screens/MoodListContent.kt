/*
 * Composes the mood trend chart from the held records each time invoke runs.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.MoodRecord

/**
 * 心情趋势图表的重组函数
 * 
 * 用途：重组时以更新后的标志重新调用心情趋势图表
 */
class MoodListContent(
    val flags: Int,
    val records: List<MoodRecord>,
    val moodCounts: Map<String, Int>
) {
    @Composable
    operator fun invoke() {
        moodTrendChart(this.records)
    }
}
