/*
 * While the picker is visible, passes the year, month and day states through
 * LunarCalendar.toLocalDate with false and writes a non-null result's year, month and day back;
 * the picker closes either way.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.util2.LunarCalendar

class DatePickerConfirmAction2(
    private val pickerVisible: MutableState<Boolean>,
    private val yearState: MutableIntState,
    private val monthState: MutableIntState,
    private val dayState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        if (pickerVisible.value) {
            val lunarDate = LunarCalendar.toLocalDate(
                yearState.intValue,
                monthState.intValue,
                dayState.intValue,
                false
            )
            // A null result keeps the entered values.
            lunarDate?.let {
                yearState.intValue = it.year
                monthState.intValue = it.monthValue
                dayState.intValue = it.dayOfMonth
            }
        }
        pickerVisible.value = false
    }
}
