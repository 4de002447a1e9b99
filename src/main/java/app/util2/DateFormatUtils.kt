/*
 * Provides helpers for laying out a month grid and labelling weekdays in Chinese, plus a shared
 * yyyy-MM-dd formatter. The offset and label functions must be given the same week-start
 * convention, or the grid will not line up.
 */
package app.util2

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * 日期格式化工具类
 */
object DateFormatUtils {

    /** 通用的 yyyy-MM-dd 格式化器 */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * 计算首日偏移量（用于对齐月首日与星期几）
     * @param firstDayOfWeek 一周从哪一天开始（1=周一，0=周日）
     * @param firstDayOfMonth 每月第一天的日期
     * @return 偏移量（0-6）
     */
    fun getFirstDayOffset(firstDayOfWeek: Int, firstDayOfMonth: LocalDate): Int {
        // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday), and % 7 turns Sunday into 0. For a
        // month that starts on Wednesday with a Monday-first week: (3 - 1 + 7) % 7 = 2 leading
        // cells. For a Sunday start with a Sunday-first week (0): (0 - 0 + 7) % 7 = 0.
        return (firstDayOfMonth.dayOfWeek.value % 7 - firstDayOfWeek + 7) % 7
    }

    /**
     * 根据一周起始日生成星期标签列表
     * @param startDay 一周从哪一天开始（1=周一，其他=周日）
     */
    fun getWeekdayLabels(startDay: Int): List<String> {
        // Only the value 1 gives a Monday-first order; any other value gives Sunday first.
        return if (startDay == 1) {
            listOf("一", "二", "三", "四", "五", "六", "日")
        } else {
            listOf("日", "一", "二", "三", "四", "五", "六")
        }
    }

    /**
     * 将日期字符串转为中文星期
     * @param dateStr 格式 yyyy-MM-dd
     * @return 星期几（一~日），失败返回空字符串
     */
    fun toChineseWeekday(dateStr: String): String {
        return try {
            // The input must match yyyy-MM-dd exactly. Any parse failure falls through to the
            // empty string.
            val date = LocalDate.parse(dateStr, formatter)
            when (date.dayOfWeek) {
                DayOfWeek.MONDAY -> "一"
                DayOfWeek.TUESDAY -> "二"
                DayOfWeek.WEDNESDAY -> "三"
                DayOfWeek.THURSDAY -> "四"
                DayOfWeek.FRIDAY -> "五"
                DayOfWeek.SATURDAY -> "六"
                DayOfWeek.SUNDAY -> "日"
            }
        } catch (_: Exception) { "" }
    }
}
