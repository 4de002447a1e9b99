/*
 * Click handler that reports the date fixed at construction to the callback.
 */
package app.ui.screens

import java.time.LocalDate

class DateSelectAction3(private val onDateSelected: (LocalDate) -> Unit, private val date: LocalDate) : () -> Unit {
   override fun invoke() {
      onDateSelected(this.date)
   }
}
