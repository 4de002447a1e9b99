/*
 * Holds a minimal lunar date result and renders it as a Chinese month-day label, taking month and
 * day names from LunarCalendar tables.
 */
package app.util2

/**
 * 极简结果结构
 */
data class LunarDateBrief(
    val year: Int,
    val month: Int,       // 1..12
    val day: Int,         // 1..30
    val leap: Boolean,
    val yearGanZhi: String,
    val yearShengXiao: String,
    val monthGanZhi: String,
    val dayGanZhi: String
) {
    val isLeapMonth: Boolean get() = leap

    override fun toString(): String {
        // 格式：[\u95f0] + 月名 + \u6708 + 日名，越界时用 "?"
        val mStr = if (leap) "\u95f0" else ""
        // Month 1 reads index 0, and a month or day outside its table gives "?" instead of
        // throwing.
        val monthNameCN = LunarCalendar.monthNames.getOrElse(month - 1) { "?" }
        val dayNameCN = LunarCalendar.dayNames.getOrElse(day - 1) { "?" }
        return "$mStr${monthNameCN}\u6708$dayNameCN"
    }
}
