/*
 * Bundles a target date with its weekday, lunar and zodiac strings.
 */
package app.ui.screens

import java.time.LocalDate

data class DateOffsetResult(
    val targetDate: LocalDate,
    val weekday: String,
    val lunar: String,
    val zodiac: String
)
