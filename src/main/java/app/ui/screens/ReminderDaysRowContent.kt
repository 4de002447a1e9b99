/*
 * Renders a row of selectable chips for reminder day offsets and toggles the chosen values in a
 * list state owned by the caller. On each recomposition, every chip works out from the current
 * list whether it is selected. A click assigns a new list back to the state. This reassignment is
 * what triggers recomposition, so the list must not be mutated in place.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ReminderDaysRowContent(selectedDays: MutableState<List<Int>>) {
    // Each pair is a day count and its label, where 0 means the same day. This order sets the chip
    // order, not the order of values stored in the selection.
    val options = listOf(0 to "当天", 1 to "1天", 3 to "3天", 7 to "7天", 14 to "14天")
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A chip counts as selected if its day value appears anywhere in the list, whatever its
        // position.
        options.forEach { (days, label) ->
            val selected = days in selectedDays.value
            // Clip comes before background and clickable, so the fill and the ripple stay inside
            // the rounded corners. Padding comes last, so the padded area is also part of the tap
            // target.
            Box(
                modifier = Modifier.clip(RoundedCornerShape(6.dp))
                    .background(
                        if (selected) MaterialTheme.colorScheme.primary
                        else androidx.compose.ui.graphics.Color.Transparent
                    )
                    .border(
                        1.dp,
                        if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                        RoundedCornerShape(6.dp)
                    )
                    .clickable {
                        // Minus removes only the first matching value, and plus appends to the
                        // end. For example, [3] followed by a tap on 1 gives [3, 1], so the list
                        // is not sorted.
                        selectedDays.value = if (selected) selectedDays.value - days else selectedDays.value + days
                    }
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    label,
                    fontSize = 12.sp,
                    color = if (selected) androidx.compose.ui.graphics.Color.White else MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}
