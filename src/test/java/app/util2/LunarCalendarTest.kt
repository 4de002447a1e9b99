package app.util2

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
}
