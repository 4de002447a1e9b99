/*
 * Stores each picked LocalDate into the shared dateText state as ISO yyyy-MM-dd text, updating its
 * readers.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlin.jvm.functions.Function1

class DatePickedHandler(val dateText: MutableState<String>) : Function1<LocalDate, Unit> {
    override fun invoke(
        date: LocalDate
    ) {
        dateText.value = date.toString()
    }
}
