/*
 * Renders a tappable line showing the date held in shared int states, either as a lunar date or as
 * year, month and day, with the hour and minute optionally appended. Tapping it sets the picker
 * visibility flag to true so a surrounding picker can open. The states are owned and written by
 * the caller, and this class only reads them.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.util2.LunarCalendar

internal class DatePickerRow(
    private val yearState: MutableIntState,
    private val monthState: MutableIntState,
    private val dayState: MutableIntState,
    private val hourState: MutableIntState,
    private val minuteState: MutableIntState,
    private val useLunarCalendar: MutableState<Boolean>,
    private val showTime: MutableState<Boolean>,
    private val showPickerState: MutableState<Boolean>
) {
    @Composable
    fun RowScope.Content() {
        // The keys cover every input the text reads, so the string is rebuilt only when one of
        // them changes.
        val dateText = remember(
            yearState.intValue,
            monthState.intValue,
            dayState.intValue,
            hourState.intValue,
            minuteState.intValue,
            useLunarCalendar.value,
            showTime.value
        ) {
            val date = if (useLunarCalendar.value) {
                LunarCalendar.formatDate(yearState.intValue, monthState.intValue, dayState.intValue)
            } else {
                "${yearState.intValue}年${monthState.intValue}月${dayState.intValue}日"
            }
            if (showTime.value) {
                // Pads both fields to two digits, so hour 9 and minute 5 give "09:05".
                date + " " + String.format("%02d:%02d", hourState.intValue, minuteState.intValue)
            } else {
                date
            }
        }
        // The click handler is remembered without keys, so the same SetFlagTrue instance is kept
        // across recompositions.
        Text(
            text = dateText,
            modifier = Modifier.fillMaxWidth().clickable(onClick = remember { SetFlagTrue(showPickerState) }),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp
        )
    }
}
