/*
 * Draws a habit's calendar heat map: a five-step legend, then for each entry of dates a weekday
 * header and a grid of rows running from that date to the last day of its month. Each day cell is
 * coloured from completedDates, durationsByDate and the habit's type and target, outlined when it
 * equals selectedDate, and clickable only when onDateClick is given. Rows collect in a mutable
 * weekCache that is padded with nulls to seven cells, emitted and then replaced, so blank slots
 * become spacers that keep the columns aligned.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.DateFormatUtils
import com.norrano.zltx.model.Habit
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * Rows break on weekEnd while the header shows weekdayLabels as given, so the columns line up only
 * if the labels follow the same weekday order.
 */
@Composable
private fun HeatMapContent(
    dates: List<java.time.LocalDate>,
    firstWeekOffset: Int,
    weekEnd: DayOfWeek,
    weekdayLabels: List<String>,
    completedDates: Set<String>,
    durationsByDate: Map<java.time.LocalDate, Int>,
    habit: Habit,
    selectedDate: java.time.LocalDate,
    onDateClick: ((java.time.LocalDate) -> Unit)?
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 粒度范例
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "少",
                fontSize = 10.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The legend swatches step alpha by 0.2, giving 0.2, 0.4, 0.6, 0.8 and 1.0 for index 0
            // to 4.
            repeat(5) { index ->
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color(0xFF4CAF50).copy(alpha = 0.2f + index * 0.2f))
                )
                Spacer(modifier = Modifier.width(2.dp))
            }
            Text(
                text = "多",
                fontSize = 10.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            )
        }
        
        Spacer(modifier = Modifier.height(12.dp))
        
        // 按月分组渲染
        dates.forEach { month ->
            val daysInMonth = month.lengthOfMonth()
            // This is the upper bound of the day loop; lengthOfMonth counts leap years, so for a
            // leap-year February it is the 29th.
            val lastDayOfMonth = month.withDayOfMonth(daysInMonth)
            
            // 月历表头
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                weekdayLabels.forEach { label ->
                    Text(
                        text = label,
                        fontSize = 10.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center
                    )
                }
            }
            
            Spacer(modifier = Modifier.height(2.dp))
            
            // 渲染该月网格
            var currentDay = month
            // This is the number of leading blank cells in the first row, computed by
            // DateFormatUtils from firstWeekOffset and the month entry.
            val offset = DateFormatUtils.getFirstDayOffset(firstWeekOffset, month)
            var weekCache = mutableListOf<java.time.LocalDate?>()
            
            // 补齐第一周之前的空位
            repeat(offset) {
                weekCache.add(null)
            }
            
            // Each row is emitted when the day's weekday equals weekEnd, or on the month's last
            // day. Padding only adds cells, so offset plus the days up to that weekday must not
            // exceed 7.
            while (!currentDay.isAfter(lastDayOfMonth)) {
                weekCache.add(currentDay)
                
                // 如果是该周最后一天，或者是月末最后一天的结束，渲染这周网格
                if (currentDay.dayOfWeek == weekEnd || currentDay == lastDayOfMonth) {
                    // 补齐该行缺失的空位
                    while (weekCache.size < 7) {
                        // A row that ends early, such as a month's last row, is padded at the end
                        // to seven slots; a row already holding seven or more gets no padding.
                        weekCache.add(null)
                    }
                    
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        weekCache.forEach { cellDay ->
                            if (cellDay == null) {
                                // The blank slot has the same 32dp size as a day cell, so
                                // SpaceBetween keeps the columns in place.
                                Spacer(modifier = Modifier.size(32.dp))
                            } else {
                                // LocalDate.toString gives ISO yyyy-MM-dd, so completedDates must
                                // hold keys in that form for a day to count as completed.
                                val dateStr = cellDay.toString()
                                val isCompleted = completedDates.contains(dateStr)
                                val durationSec = durationsByDate[cellDay] ?: 0
                                
                                val cellColor = if (!isCompleted) {
                                    Color(0xFFF5F5F5)
                                } else {
                                    // Timed habits with a positive target shade by progress in
                                    // minutes: 900 seconds against a 30-minute target gives 15/30
                                    // = 0.5 and alpha 0.25 + 0.5 * 0.75 = 0.625. Time at or over
                                    // the target is clamped to full alpha.
                                    if (habit.type == "timed" && habit.targetDuration > 0) {
                                        val minutes = durationSec / 60f
                                        val progress = (minutes / habit.targetDuration).coerceIn(0f, 1f)
                                        Color(0xFF4CAF50).copy(alpha = 0.25f + progress * 0.75f)
                                    } else {
                                        // Without a positive target, completed timed days get a
                                        // flat 0.5 alpha and every other habit type gets 0.75.
                                        if (habit.type == "timed") Color(0xFF4CAF50).copy(alpha = 0.5f) else Color(0xFF4CAF50).copy(alpha = 0.75f)
                                    }
                                }
                                
                                // This is true when a timed habit's logged time is under half its
                                // target, where the fill alpha stays below 0.625; for example, 600
                                // seconds against 30 minutes gives 10/30 ≈ 0.33.
                                val isPartialCalibre = habit.type == "timed" && habit.targetDuration > 0 && durationSec / 60f / habit.targetDuration < 0.5f
                                // The not-completed check comes first, so a missed day keeps faded
                                // text even when isPartialCalibre is also true for it.
                                val textColor = when {
                                    !isCompleted -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                                    isPartialCalibre -> MaterialTheme.colorScheme.onSurfaceVariant
                                    else -> Color.White
                                }
                                
                                val isSelected = cellDay == selectedDate
                                // The click modifier is added only when onDateClick is non-null,
                                // so otherwise the cells ignore taps.
                                Box(
                                    modifier = Modifier
                                        .size(32.dp)
                                        .clip(RoundedCornerShape(6.dp))
                                        .background(cellColor)
                                        .then(
                                            if (isSelected) {
                                                // The selected day gets a 1.5dp outline in the same
                                                // 6dp rounded shape as the clip.
                                                Modifier.border(1.5.dp, Color(0xFF4A90D9), RoundedCornerShape(6.dp))
                                            } else {
                                                Modifier
                                            }
                                        )
                                        .then(if (onDateClick != null) Modifier.clickable { onDateClick(cellDay) } else Modifier),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = cellDay.dayOfMonth.toString(),
                                        fontSize = 11.sp,
                                        color = textColor,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                    // This spaces the week rows; weekCache is then replaced by a new list, so the
                    // next row starts empty.
                    Spacer(modifier = Modifier.height(3.dp))
                    // 开启新的一周缓存
                    weekCache = mutableListOf<java.time.LocalDate?>()
                }
                // Stepping one day at a time until past lastDayOfMonth visits each day once, and
                // the last day always closes a row.
                currentDay = currentDay.plusDays(1)
            }
        }
    }
}
