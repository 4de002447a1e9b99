/*
 * Draws one row with the date and time from five shared int states on the left and a bordered
 * button on the right. The date and time states are only read here. Pressing the button passes
 * showPicker and showDialog to SetTrueFlagsAction. Content must be called inside a RowScope.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class DateTimeRowContent(
    private val yearState: MutableIntState,
    private val monthState: MutableIntState,
    private val dayState: MutableIntState,
    private val hourState: MutableIntState,
    private val minuteState: MutableIntState,
    private val showPicker: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>
) {

    @Composable
    fun RowScope.Content() {
        // Recomputed when the date or the time changes.
        val dateText = remember(yearState.intValue, monthState.intValue, dayState.intValue,
            hourState.intValue, minuteState.intValue) {
            buildString {
                // The date numbers are not padded, so month 3 and day 7 appear as 3 and 7 between
                // their separator characters.
                append("${yearState.intValue}\u5e74${monthState.intValue}\u6708${dayState.intValue}\u65e5")
                // %02d pads to two digits, so hour 9 and minute 5 give " 09:05", and the leading
                // space separates the time from the date.
                append(" %02d:%02d".format(hourState.intValue, minuteState.intValue))
            }
        }

        Row(Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the text all the width the button leaves free, so the button keeps
            // its own size at the end of the row.
            Text(dateText,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                modifier = Modifier.weight(1f)
            )

            // Clipping comes before clickable, so the press feedback stays inside the rounded
            // shape, and the padding applied last lies inside the clickable area.
            Box(Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(Color.Transparent)
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.primary,
                    shape = RoundedCornerShape(6.dp)
                )
                .clickable(onClick = remember { SetTrueFlagsAction(showPicker,showDialog) }
                )
                .padding(horizontal = 17.5.dp, vertical = 4.dp)
            ) {
                Text("\u9009\u62e9",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp
                )
            }
        }
    }
}
