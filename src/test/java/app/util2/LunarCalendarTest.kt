package app.util2

import app.ui.screens.calculateAge
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LunarCalendarTest {

    @Test
    fun convertsBothWaysWithLeapMonths() {
        val newYear = LunarCalendar.toLunar(LocalDate.of(2024, 2, 10))
        assertEquals(listOf(2024, 1, 1, 0), listOf(newYear.year, newYear.month, newYear.day, if (newYear.leap) 1 else 0))
        assertEquals("甲辰", newYear.yearGanZhi)
        assertEquals("正月初一", newYear.toString())

        // 2023 has a leap second month starting 2023-03-22; 2024 has none.
        assertEquals(2, LunarCalendar.leapMonth(2023))
        assertEquals(0, LunarCalendar.leapMonth(2024))
        assertEquals(LocalDate.of(2023, 3, 22), LunarCalendar.fromLunar(2023, 2, 1, true))
        assertEquals("闰二月初一", LunarCalendar.toLunar(LocalDate.of(2023, 3, 22)).toString())
        assertNull(LunarCalendar.fromLunar(2024, 2, 1, true))

        // 2024's first month runs 2024-02-10 .. 2024-03-09, so it has 29 days and day 30 does not exist.
        assertEquals(29, LunarCalendar.daysInMonth(2024, 1))
        assertNull(LunarCalendar.fromLunar(2024, 1, 30, false))
    }

    @Test
    fun ageOfALunarBirthShowsTheLastLunarBirthdayAsSolarBirthday() {
        // 冬月二十: 公历生日 is the latest 冬月二十 up to today, the lunar year before the next one.
        val result = calculateAge("2000年11月20日", LunarCalendar.fromLunar(2000, 11, 20, false)!!)
        val last = LunarCalendar.toLunar(result.lastBirthday)
        assertEquals(listOf(11, 20, LunarCalendar.toLunar(result.solarBirthday).year - 1), listOf(last.month, last.day, last.year))
        assertTrue(!result.lastBirthday.isAfter(LocalDate.now()) && result.solarBirthday.isAfter(LocalDate.now()))
    }
}
