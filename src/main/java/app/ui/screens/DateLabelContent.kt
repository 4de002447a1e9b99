/*
 * Holds a date and label so that DateHeaderSection can later be invoked with no arguments.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import java.time.LocalDate

internal class DateLabelContent(private val date: LocalDate, private val label: String) {
    @Composable
    operator fun invoke() = DateHeaderSection(date, label)
}
