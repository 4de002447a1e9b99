/*
 * Factory that creates a fresh String state holding today's date in ISO yyyy-MM-dd form, taken
 * from the system default clock and time zone.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

private object TodayDateStateFactory2 : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        val today = LocalDate.now().toString()
        val state = mutableStateOf(today)
        return state
    }

}
