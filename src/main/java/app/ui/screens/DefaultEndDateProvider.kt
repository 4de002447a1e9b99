/*
 * Each call returns a new state holding the date 30 days after today, in LocalDate's ISO
 * yyyy-MM-dd text form.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

internal object DefaultEndDateProvider : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> =
        mutableStateOf(LocalDate.now().plusDays(30).toString())
}
