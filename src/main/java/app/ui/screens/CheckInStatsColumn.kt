/*
 * Renders a check-in summary: a row of three figures, then a weekly bar chart with one bar per
 * weekday label. The figures come straight from constructor values. The chart reads the view
 * model's week-start setting and its per-habit map of check-in date strings during composition.
 * Each bar's day is the week's first day plus the label index, and the bar grows and deepens with
 * the number of habits checked in that day.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.util2.DateFormatUtils
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

import java.time.LocalDate

class CheckInStatsColumn(
    val doneCount: Int,
    val habits: List<Habit>,
    private val checkInTotal: Int,
    private val habit: Habit?,
    private val viewModel: MainViewModel,
    private val date: LocalDate,
) {
    /**
     * Needs a ColumnScope receiver; the content is its own padded Column placed inside that scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Done habits over all habits, e.g. 3 done of 5 shows "3/5".
                statItem(
                    value = "$doneCount/${habits.size}",
                    label = "",
                )
                statItem(
                    value = checkInTotal.toString(),
                    label = "",
                )
                // Streak of the single habit, or 0 when habit is null.
                statItem(
                    value = "${habit?.streak ?: 0}",
                    label = "",
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "本周打卡趋势",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                val weekStartDay: Int = viewModel.weekStartDay.value
                val weekLabels = DateFormatUtils.getWeekdayLabels(weekStartDay)
                // 0 means the week starts on Sunday, otherwise on Monday
                val weekStart: LocalDate = if (weekStartDay == 0) {
                    // dayOfWeek runs from 1 for Monday to 7 for Sunday, so % 7 maps Sunday to 0: a
                    // Wednesday steps back 3 days, a Sunday stays put.
                    date.minusDays((date.dayOfWeek.value % 7).toLong())
                } else {
                    // Monday start: a Wednesday (3) steps back 2 days, a Monday steps back none.
                    date.minusDays(date.dayOfWeek.value - 1L)
                }
                // Label index i is drawn for weekStart plus i days, so the days follow label order
                // from weekStart.
                weekLabels.forEachIndexed { index, label ->
                    val day = weekStart.plusDays(index.toLong())
                    // Counts habits whose set in habitCheckDates holds the day's ISO string from
                    // LocalDate.toString; a habit with no entry counts as not checked in.
                    val count: Int = if (habits.isEmpty()) {
                        0
                    } else {
                        var total = 0
                        for (item in habits) {
                            val set = viewModel.habitCheckDates.value[item.id]
                            if (set != null && set.contains(day.toString())) {
                                total++
                            }
                        }
                        total
                    }
                    val today = day == date
                    Column(
                        modifier = Modifier.height(56.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The weighted spacer fills the fixed 56dp column above the bar, so bars
                        // of any height line up on the bottom over their labels.
                        Spacer(modifier = Modifier.weight(1F))
                        // Opacity starts at 0.6 and adds 0.1 per check-in: one gives 0.7, four or
                        // more reach the 1.0 cap; zero uses a fixed fallback color.
                        val barColor = if (count > 0) {
                            MaterialTheme.colorScheme.primary.copy(
                                alpha = (count * 0.1F + 0.6F).coerceIn(0.0F, 1.0F),
                            )
                        } else {
                            Color(0xFFEEEEEE)
                        }
                        // Height is 16dp plus 6dp per check-in, capped at 36: 0 gives 16, 3 gives
                        // 34, 4 would give 40 and is cut to 36.
                        Box(
                            modifier = Modifier
                                .width(24.dp)
                                .height((count * 6 + 16).coerceAtMost(36).dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(barColor)
                                .then(
                                    if (today) {
                                        // The outline uses the same rounded shape, so it traces
                                        // the clipped bar on the panel's own date.
                                        Modifier.border(1.5.dp, Color(0xFF4A90D9), RoundedCornerShape(4.dp))
                                    } else {
                                        Modifier
                                    },
                                ),
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = label,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 10.sp,
                        )
                    }
                }
            }
        }
    }
}
