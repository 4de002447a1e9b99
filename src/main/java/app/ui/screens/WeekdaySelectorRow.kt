/*
 * Lays out a horizontally scrollable row with a small number field, the label 周, and seven weekday
 * chips from Monday to Sunday. Both values live in caller-owned MutableIntState. The field writes
 * a parsed number into inputValue, and a chip tap writes its ISO day number into selectedDay. Each
 * chip compares itself with selectedDay on every recomposition. At most one chip is highlighted,
 * and none is if selectedDay is outside 1 to 7.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.WeekdaySelectorRow(
    inputValue: androidx.compose.runtime.MutableIntState,
    selectedDay: androidx.compose.runtime.MutableIntState
) {
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.width(48.dp).clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(horizontal = 8.dp, vertical = 5.dp)
        ) {
            // Zero and negative values render as an empty field. Example: 3 shows "3", while 0 and
            // -2 both show "".
            val displayValue = if (inputValue.intValue > 0) inputValue.intValue.toString() else ""
            // Text that is not a whole number stores 0, which then renders empty. Example: typing
            // "a" after "12" gives "12a", which stores 0 and clears the field; "12" alone stores
            // 12.
            BasicTextField(
                value = displayValue,
                onValueChange = { digits ->
                    inputValue.intValue = digits.toIntOrNull() ?: 0
                },
                textStyle = LocalTextStyle.current.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
        Text(text = "周", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        Spacer(Modifier.width(4.dp))
        // Labels map to ISO-8601 day numbers, Monday 1 through Sunday 7, the numbering
        // java.time.DayOfWeek uses.
        val weekDays = listOf("一" to 1, "二" to 2, "三" to 3, "四" to 4, "五" to 5, "六" to 6, "日" to 7)
        weekDays.forEach { (label, isoDow) ->
            val selected = selectedDay.intValue == isoDow
            // A tap only sets the day, and tapping the chip that is already selected leaves it
            // selected, so there is no way to deselect here.
            Surface(
                modifier = Modifier.clickable { selectedDay.intValue = isoDow },
                shape = RoundedCornerShape(16.dp),
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
            ) {
                Box(modifier = Modifier.then(Modifier), contentAlignment = Alignment.TopStart) {
                    Text(
                        text = label,
                        color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = if (selected) FontWeight(600) else FontWeight(400)
                    )
                }
            }
        }
    }
}
