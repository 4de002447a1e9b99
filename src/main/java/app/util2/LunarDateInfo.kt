package app.util2

import kotlinx.serialization.Serializable

/**
 * 阳历（公历）转农历返回结构：
 * - date: 对应的公历日期字符串
 * - lunarYear: 阳历对应的农历年份（阿拉伯数字）
 * - lunarMon: 阳历对应的农历月（阿拉伯数字）
 * - lunarDay: 阳历对应的农历日（阿拉伯数字）
 *
 * 一并返回一些常用的中文显示字段。
 */
@Serializable
data class LunarDateInfo(
    val date: String = "",
    val lunarYear: Int = 0,
    val lunarMon: Int = 0,
    val lunarDay: Int = 0,
    val isLeap: Boolean = false,
    val zodiac: String = "",
    val yearCyl: String = "",   // 天干地支年（年柱），例如 "甲子"
    val monCyl: String = "",
    val dayCyl: String = "",
    val lunarYearCN: String = "",
    // 中文月/日，便于直接展示
    val lunarMonCN: String = "",
    val lunarDayCN: String = ""
)
