/*
 * Holds one date's weekday and lunar text plus its holiday flag.
 */
package app.ui.screens

import java.time.LocalDate

data class WorkdayResult(
    val targetDate: LocalDate,
    val weekday: String,
    val lunar: String,
    val isHoliday: Boolean
)
