/*
 * Finds the workday a signed number of days from the base date, then publishes it with its
 * weekday, lunar text and holiday flag. The number comes from the offset text and the sign toggle.
 * The script engine's findWorkday returns a date string, and only a date that parses updates
 * resultState.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.util2.ChineseDays
import java.util.Locale

/**
 * 工作日计算器
 *
 * 使用 ChineseDays 按偏移天数查找工作日，显示该日期、星期、农历和是否节假日。
 */
class WorkdayLookupAction(
    private val offsetText: MutableState<String>,
    private val isPositive: MutableState<Boolean>,
    private val dateText: MutableState<String>,
    private val resultState: MutableState<WorkdayResult?>
) : () -> Unit {
    override fun invoke() {
        // Empty or non-numeric offset text leaves the earlier result unchanged.
        val offset = offsetText.value.toIntOrNull() ?: return
        // For example, 5 with isPositive false becomes -5.
        val daysOffset = if (isPositive.value) offset else -offset
        val baseDate = java.time.LocalDate.parse(dateText.value)
        val targetDate = if (ChineseDays.isReady()) {
            try {
                val js = ChineseDays.evaluate("chineseDays.findWorkday($daysOffset, '$baseDate')") as? String
                js?.let { java.time.LocalDate.parse(it) }
            } catch (_: Exception) { null }
        } else null
        // If the engine isn't ready, the script throws, or it returns a non-string, nothing is
        // written.
        if (targetDate != null) {
            val lunar = ChineseDays.getLunarDate(targetDate)
            val weekday = targetDate.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, Locale.CHINA)
            // A missing lunar date gives empty lunar text.
            val lunarStr = if (lunar != null) "${lunar.lunarYearCN}年${lunar.lunarMonCN}${lunar.lunarDayCN}" else ""
            val isHoliday = ChineseDays.isHoliday(targetDate)
            resultState.value = WorkdayResult(targetDate, weekday, lunarStr, isHoliday)
        }
    }
}
