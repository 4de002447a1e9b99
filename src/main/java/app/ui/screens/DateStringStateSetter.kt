/*
 * Writes a chosen LocalDate into a String state as its ISO text from toString, in yyyy-MM-dd form.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import java.time.LocalDate

private class DateStringStateSetter(
    private val dateText: MutableState<String>
) : (LocalDate) -> Unit {

    override fun invoke(value: LocalDate) {
        dateText.value = value.toString()
    }
}
