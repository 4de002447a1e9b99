/*
 * Converts between solar dates and Chinese lunar dates through ICU's ChineseCalendar, using the
 * offset that maps ICU's extended year to the solar-style year. Every alias method funnels into
 * toLunar or fromLunar, and month lengths come from lunarCalendarOf plus getActualMaximum. Name
 * lookups format results, and isWorkday defers to ChineseDays once its data is ready.
 */
package app.util2

import android.icu.util.Calendar
import android.icu.util.ChineseCalendar
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.JulianFields
import java.util.Date

/**
 * 农历换算（基于系统 ICU 的 ChineseCalendar）。年份用公历记法：农历 2024 年即从 2024 年春节开始的那一年。
 * 月份 1..12，闰月以 leap 标记。
 */
object LunarCalendar {
    // ICU 的 EXTENDED_YEAR 比公历记法多 2637
    private const val YEAR_OFFSET = 2637

    /**
     * Indexed by month minus 1, so month 11 gives 冬 and month 12 gives 腊.
     */
    val monthNames = listOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    val dayNames = listOf(
        "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
        "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
        "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"
    )
    /**
     * Indexed by the year's branch, so a zodiac animal always matches the year's second ganzhi
     * character.
     */
    val ZODIACS = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
    /**
     * Year stem 0 is 甲, and solar-style year 4 lines up with it.
     */
    private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
    private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"

    fun toLunar(date: LocalDate): LunarDateBrief {
        // The date is taken at local midnight in the system zone, so the ICU calendar reads the
        // same civil day.
        val cc = ChineseCalendar(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()))
        val year = cc.get(Calendar.EXTENDED_YEAR) - YEAR_OFFSET
        val month = cc.get(Calendar.MONTH) + 1
        // For year 2024, floorMod(2020, 10) is 0, giving 甲, and floorMod(2020, 12) is 4, giving 辰
        // and zodiac 龙. floorMod keeps negative years in range.
        val stem = Math.floorMod(year - 4, 10)
        val branch = Math.floorMod(year - 4, 12)
        // 月干支按农历月推算（正月为寅月），日干支按儒略日数推算（1949-10-01 为甲子日）
        val monthStem = Math.floorMod(stem * 2 + month + 1, 10)
        // The Julian day of 1949-10-01 is 2433191; adding 49 gives 2433240, which is 0 mod 60, so
        // that day is 甲子. The same index gives the stem mod 10 and the branch mod 12.
        val dayIndex = Math.floorMod(date.getLong(JulianFields.JULIAN_DAY) + 49, 60L).toInt()
        return LunarDateBrief(
            year = year,
            month = month,
            day = cc.get(Calendar.DAY_OF_MONTH),
            leap = cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1,
            yearGanZhi = "${STEMS[stem]}${BRANCHES[branch]}",
            yearShengXiao = ZODIACS[branch],
            monthGanZhi = "${STEMS[monthStem]}${BRANCHES[(month + 1) % 12]}",
            dayGanZhi = "${STEMS[dayIndex % 10]}${BRANCHES[dayIndex % 12]}"
        )
    }

    fun solarToLunar(date: LocalDate): LunarDateBrief = toLunar(date)

    fun fromSolar(date: LocalDate): LunarDateBrief = toLunar(date)

    /**
     * 农历转公历；该年没有这个（闰）月或这一天时返回 null。
     */
    fun fromLunar(year: Int, month: Int, day: Int, leap: Boolean): LocalDate? {
        // ICU normalises out-of-range fields, so a day 30 in a 29-day month rolls into the next
        // month instead of failing.
        val cc = lunarCalendarOf(year, month, day, leap)
        // Reading all four fields back catches any such roll-over, and also a leap flag asked for
        // in a year without that leap month.
        if (cc.get(Calendar.EXTENDED_YEAR) - YEAR_OFFSET != year || cc.get(Calendar.MONTH) + 1 != month ||
            cc.get(Calendar.DAY_OF_MONTH) != day || (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1) != leap
        ) return null
        // ICU's Julian day number is the same count java.time uses, so it converts to a LocalDate
        // directly.
        return LocalDate.MIN.with(JulianFields.JULIAN_DAY, cc.get(Calendar.JULIAN_DAY).toLong())
    }

    fun lunarToSolar(year: Int, month: Int, day: Int, leap: Boolean): LocalDate? = fromLunar(year, month, day, leap)

    fun toSolarDate(year: Int, month: Int, day: Int, leap: Boolean): LocalDate? = fromLunar(year, month, day, leap)

    fun toLocalDate(year: Int, month: Int, day: Int, leap: Boolean): LocalDate? = fromLunar(year, month, day, leap)

    /** 该农历年的闰月（1..12），无闰月返回 0 */
    fun leapMonth(year: Int): Int = (1..12).firstOrNull { fromLunar(year, it, 1, true) != null } ?: 0

    /** 非闰月的天数（29 或 30） */
    fun daysInMonth(year: Int, month: Int): Int =
        lunarCalendarOf(year, month, 1, false).getActualMaximum(Calendar.DAY_OF_MONTH)

    /** 闰月的天数，无闰月返回 0 */
    fun daysInLeapMonth(year: Int): Int {
        // leapMonth probes months 1 through 12 with the leap flag, so this costs up to twelve
        // calendar round-trips.
        val lm = leapMonth(year)
        return if (lm == 0) 0 else lunarCalendarOf(year, lm, 1, true).getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun leapDays(year: Int): Int = daysInLeapMonth(year)

    fun lunarMonthDays(year: Int, month: Int): Int = daysInMonth(year, month)

    /**
     * Out-of-range months give "?月"; a leap month gets 闰 in front, as in 闰四月.
     */
    fun lunarMonthName(month: Int, leap: Boolean): String =
        "${if (leap) "闰" else ""}${monthNames.getOrElse(month - 1) { "?" }}月"

    /**
     * Days 1 to 30 map directly; 0 or 31 gives "?".
     */
    fun lunarDayName(day: Int): String = dayNames.getOrElse(day - 1) { "?" }

    fun formatLunarDate(year: Int, month: Int, day: Int, leap: Boolean = false): String =
        "${lunarMonthName(month, leap)}${lunarDayName(day)}"

    fun formatLunarDate(date: LocalDate): String = toLunar(date).toString()

    /**
     * For example, 2024, 1, 1 gives 2024年正月初一; this form never marks a leap month.
     */
    fun formatDate(year: Int, month: Int, day: Int): String = "${year}年${formatLunarDate(year, month, day)}"

    /** 法定工作日：节假日数据就绪时按 ChineseDays（含调休），否则周一至周五 */
    fun isWorkday(date: LocalDate): Boolean = if (ChineseDays.isReady()) ChineseDays.isWorkday(date)
        else date.dayOfWeek != DayOfWeek.SATURDAY && date.dayOfWeek != DayOfWeek.SUNDAY

    fun isBusinessDay(date: LocalDate): Boolean = isWorkday(date)

    fun isAvailable(date: LocalDate): Boolean = isWorkday(date)

    /**
     * clear() wipes the current time first, so only the four fields set below define the date.
     */
    private fun lunarCalendarOf(year: Int, month: Int, day: Int, leap: Boolean): ChineseCalendar {
        val cc = ChineseCalendar()
        cc.clear()
        cc.set(Calendar.EXTENDED_YEAR, year + YEAR_OFFSET)
        cc.set(Calendar.MONTH, month - 1)
        cc.set(ChineseCalendar.IS_LEAP_MONTH, if (leap) 1 else 0)
        cc.set(Calendar.DAY_OF_MONTH, day)
        return cc
    }
}
