/*
 * Bundles the day, workday, weekend and week counts for a date interval with its holiday and
 * solar-term lists.
 */
package app.ui.screens

import app.util2.DayDetailInfo
import app.util2.SolarTermInfo

data class DateIntervalResult(
    val totalDays: Long,
    val workdays: Long,
    val weekendDays: Long,
    val totalWeeks: Long,
    val holidays: List<DayDetailInfo>,
    val terms: List<SolarTermInfo>
)
