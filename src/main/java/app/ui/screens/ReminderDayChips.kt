/*
 * Draws one row of toggle chips for reminder offsets: the same day, then 1, 3, 7 and 14 days. Each
 * chip reads whether its number is in the shared selected-days list. It styles itself from that
 * state and, on click, runs a WeekdaySelectionAction built for its number and current selection.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

fun ReminderDayChips(
    selectedDays: MutableState<List<Int>>
): @Composable RowScope.() -> Unit = {
    val options = listOf(0 to "当天", 1 to "1天", 3 to "3天", 7 to "7天", 14 to "14天")
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Chips follow the fixed order of options, so they do not depend on the order of the
            // values in selectedDays.
            options.forEach { (num, label) ->
                val isSelected = num in selectedDays.value
                // Keying on isSelected rebuilds the handler whenever the chip flips, so it never
                // keeps a stale addMode. For example, after day 3 is selected, the next click gets
                // a handler made with addMode true.
                val onClick = remember(isSelected, num) {
                    WeekdaySelectionAction(
                        addMode = isSelected,
                        day = num,
                        selectedDays = selectedDays
                    )
                }
                // The clip comes before the background so the fill is rounded. The clickable comes
                // before the padding so the padded area also takes taps. A selected chip is filled
                // and bordered in primary; an unselected one is transparent with an outline
                // border.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent)
                        .border(
                            1.dp,
                            if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                            RoundedCornerShape(6.dp)
                        )
                        .clickable(onClick = onClick)
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The text is white on the primary fill and onSurface on the transparent
                    // background.
                    Text(label, fontSize = 12.sp, color = if (isSelected) Color.White else MaterialTheme.colorScheme.onSurface)
                }
            }
        }
}
