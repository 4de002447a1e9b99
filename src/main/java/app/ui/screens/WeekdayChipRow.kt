/*
 * Draws a scrollable row of seven day chips whose on/off states are packed into one Int bitmask
 * held in a shared MutableIntState. Each chip reads its own bit from that state to pick its colour
 * and label style. Its click handler is built from that bit, the chip's current on/off value and
 * the same state object.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class WeekdayChipRow(private val selectedDaysState: MutableIntState) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Order in this list fixes each chip's bit: index i uses 1 shl i, so the first label
            // is 1 and the last is 64.
            val days = listOf("一", "二", "三", "四", "五", "六", "日")
            days.forEachIndexed { i, day ->
                val dayBit = 1 shl i
                // For example, intValue 5 (binary 101) turns on indices 0 and 2; bits above bit 6
                // are never read here.
                val dayOn = (selectedDaysState.intValue and dayBit) != 0
                Surface(
                    modifier = Modifier.clickable(onClick = ToggleBitFlagAction(dayOn, dayBit, selectedDaysState)),
                    shape = RoundedCornerShape(16.dp),
                    color = if (dayOn) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                ) {
                    StatusLabelText(day, dayOn)()
                }
            }
        }
    }
}
