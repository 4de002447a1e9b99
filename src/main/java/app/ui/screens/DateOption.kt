package app.ui.screens

import java.time.LocalDate

/** A date choice offered by the date pickers: its label and date. */
data class DateOption(val label: String, val date: LocalDate)
