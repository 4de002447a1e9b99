package app.ui.screens

import java.time.LocalDate

/**
 * Result of the age calculator: full and nominal (虚岁) age, zodiac, constellation, next
 * birthday and the days to it, the 本命年 flag, the lunar birthday as typed (empty for solar input) and
 * the solar date of the last birthday.
 */
data class AgeResult(
    val age: Int,
    val nominalAge: Int,
    val zodiac: String,
    val constellation: String,
    val solarBirthday: LocalDate,
    val daysToNextBirthday: Int,
    val isLeapYear: Boolean,
    val lunarBirthday: String,
    val lastBirthday: LocalDate
)
