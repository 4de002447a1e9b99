/*
 * Decrements the month index, with no lower limit, and resets the selected date to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlin.jvm.internal.Lambda

class PrevMonthAction(
    private val monthIndex: MutableState<Int>,
    private val selectedDate: MutableState<LocalDate?>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        monthIndex.value = monthIndex.value - 1

        selectedDate.value = null
    }
}
