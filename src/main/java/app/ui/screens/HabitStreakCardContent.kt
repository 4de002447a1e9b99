/*
 * Draws a habit card: a header row with the habit's icon, name and streak, then a grid of every
 * day in the current month. The days run 15 cells per row, and each cell is coloured by whether
 * that date is in the habit's checked set and whether it is today. The checked set comes from the
 * view model's habitCheckDates map, looked up by habit id. Dates are matched as strings.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate
import java.time.YearMonth

@Composable
fun ColumnScope.HabitStreakCardContent(
    viewModel: MainViewModel,
    habit: Habit
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(habit.icon, fontSize = 18.sp)
            Spacer(Modifier.width(8.dp))
            // Weight 1f lets the name take all free width, which pushes the streak text to the
            // row's end.
            Text(habit.name, fontSize = 14.sp, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
            val s = ""
            Text(s + habit.streak + s, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Spacer(Modifier.height(8.dp))

        // Days of the current month, laid out 15 cells per row
        val today = LocalDate.now()
        // LocalDate.now() uses the system default time zone, so "today" and the month follow the
        // device clock at each composition.
        val yearMonth = YearMonth.from(today)
        val daysInMonth = yearMonth.lengthOfMonth()
        val cols = 15
        // Ceiling division gives the row count: 31 days gives (31+14)/15 = 3 rows, and 28 days
        // gives 42/15 = 2 rows.
        val rows = (daysInMonth + cols - 1) / cols
        // A habit with no entry in the map gets an empty set, so all its cells draw as unchecked.
        val checkedDates = viewModel.habitCheckDates.value[habit.id] ?: emptySet()

        repeat(rows) { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.Top
            ) {
                repeat(cols) { col ->
                    val day = row * cols + col + 1
                    // Cells past the month's end become weighted spacers, so a short last row
                    // keeps the same cell widths as full rows.
                    if (day > daysInMonth) {
                        Spacer(Modifier.weight(1f))
                    } else {
                        val date = yearMonth.atDay(day)
                        // LocalDate.toString() gives ISO yyyy-MM-dd, so stored check dates only
                        // match if they use that exact format.
                        val checked = checkedDates.contains(date.toString())
                        val isToday = date == today
                        val shape = RoundedCornerShape(2.dp)
                        Box(
                            modifier = Modifier
                                .size(14.dp)
                                .weight(1f)
                                .clip(shape)
                                .background(
                                    when {
                                        // Order matters: today and checked gets the darkest green,
                                        // today alone a medium green, any other checked day a pale
                                        // green.
                                        isToday && checked -> Color(0xFF4CAF50)
                                        isToday -> Color(0xFF81C784)
                                        checked -> Color(0xFFC8E6C9)
                                        else -> MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                                    }
                                )
                        )
                    }
                }
            }
            // The vertical gap goes only between rows, never after the last one.
            if (row < rows - 1) {
                Spacer(Modifier.height(3.dp))
            }
        }
    }
}
