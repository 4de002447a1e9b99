package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // Setting bit 0x01 on the captured flags forces the chart to recompose. The intValue
        // argument is ignored.
        MoodAdvancedScreenKt.moodTrendChart(this.records, this.moodCounts, composer, updateChangedFlags(this.flags or 0x01))
    }
}
