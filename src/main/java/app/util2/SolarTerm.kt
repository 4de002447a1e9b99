/*
 * Pairs a solar term's name with its calendar date.
 */
package app.util2

import java.time.LocalDate

data class SolarTerm(
    val name: String,
    val date: LocalDate
)
