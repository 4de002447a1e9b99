/*
 * WeekStatsCalculator is a callback that parses a start date and an end date from two text states.
 * It stores the computeDateInterval result in a third state. computeDateInterval takes its holiday
 * and solar-term data from ChineseDays.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.util2.ChineseDays
import app.util2.SolarTermInfo
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

class WeekStatsCalculator(
    private val s: MutableState<String>,
    private val e: MutableState<String>,
    private val r: MutableState<DateIntervalResult?>
) : () -> Unit {
    override fun invoke() {
        // LocalDate.parse expects ISO text such as 2024-01-31. On any other text it throws
        // DateTimeParseException out of invoke, and r is left unchanged.
        r.value = computeDateInterval(LocalDate.parse(s.value), LocalDate.parse(e.value))
    }
}

/** Days, workdays, weekend days, spanned weeks, holidays and solar terms from [start] to [end], both included. */
fun computeDateInterval(start: LocalDate, end: LocalDate): DateIntervalResult {
        // Adding 1 makes the range inclusive, so equal start and end dates count as 1 day.
        val total = ChronoUnit.DAYS.between(start, end) + 1
        val cn = ChineseDays
        val holidays = cn.getHolidaysInRange(start, end)
        var wk = 0L
        for (i in 0L until total) { val d = start.plusDays(i); if (d.dayOfWeek == DayOfWeek.SATURDAY || d.dayOfWeek == DayOfWeek.SUNDAY) wk++ }
        // keep holidays whose second comma-separated field is filled in
        val hw = holidays.filter { h -> val p = h.name.split(","); p.size>=3 && p[1].trim().isNotEmpty() }
        // only holidays falling on weekdays reduce the workday count
        var hwd = 0L
        for (h in hw) { val l = LocalDate.parse(h.date); if (l.dayOfWeek != DayOfWeek.SATURDAY && l.dayOfWeek != DayOfWeek.SUNDAY) hwd++ }
        // For a Monday-to-Sunday range with one holiday on Wednesday, this gives 7 - 2 - 1 = 4
        // workdays.
        val workdays = total - wk - hwd
        val wkStart = start.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val wkEnd = end.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        // Both ends are widened to whole Monday-to-Sunday weeks. A range from Wednesday to the
        // next Tuesday becomes 13 days, so WEEKS.between gives 1, plus 1 is 2.
        val weeks = ChronoUnit.WEEKS.between(wkStart, wkEnd) + 1
        val stl = mutableListOf<SolarTermInfo>()
        for (y in start.year..end.year) stl.addAll(cn.getSolarTerms(y))
        // Terms are fetched for every calendar year the range touches, then kept only if they fall
        // within it, with one kept per date.
        val filteredSt = stl.filter { t -> val d = LocalDate.parse(t.date); !d.isBefore(start) && !d.isAfter(end) }.distinctBy { it.date }
        return DateIntervalResult(total, workdays, wk, weeks, hw, filteredSt)
}
