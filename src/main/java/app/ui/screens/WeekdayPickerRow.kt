/*
 * Draws a horizontally scrollable row of seven weekday chips, each labelled with one character and
 * tied to a number from 1 to 7. The caller owns selectedDay: tapping a chip writes its number
 * there, and every chip re-reads it to pick its colors. Exactly one chip is highlighted when the
 * value is within 1..7, and none otherwise.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class WeekdayPickerRow(
    private val selectedDay: MutableIntState
) {

    @Composable
    operator fun RowScope.invoke() {
        // horizontalScroll lets the chips scroll sideways when the row is wider than the space it
        // is given.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each pair holds a label and the day value it stores; the values run 1 through 7 in
            // display order, so tapping the last chip stores 7.
            listOf("一" to 1, "二" to 2, "三" to 3, "四" to 4, "五" to 5, "六" to 6, "日" to 7).forEach { (label, day) ->
                val shape = RoundedCornerShape(16.dp)
                // The selected chip uses primary with onPrimary text, and all others use
                // surfaceVariant with onSurfaceVariant text.
                Surface(
                    shape = shape,
                    color = if (selectedDay.intValue == day) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                    modifier = Modifier.clickable { selectedDay.intValue = day },
                ) {
                    Column(
                        modifier = Modifier.padding(6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            label,
                            fontSize = 11.sp,
                            color = if (selectedDay.intValue == day) MaterialTheme.colorScheme.onPrimary
                            else MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
    }
}
