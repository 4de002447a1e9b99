package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.viewmodel.MainViewModel

import kotlinx.coroutines.launch

import java.time.LocalDate
import java.time.YearMonth

import kotlin.math.abs

/**
 * monthDays holds one entry per grid slot, with null for a blank slot, and is read in rows of
 * seven. Each non-null entry must be a valid day of month, because month.atDay throws
 * DateTimeException for values outside the month's length.
 */
@Composable
fun MonthGridContent(
    scope: AnimatedContentScope,
    month: YearMonth,
    cellHeight: Dp,
    weekCount: Int,
    dragState: DraggableState,
    swipeDistance: Float,
    dragOffsetState: MutableFloatState,
    displayedMonth: MutableState<YearMonth>,
    selectedDate: MutableState<LocalDate>,
    monthDays: List<Int?>,
    today: LocalDate,
    calendarData: State<Map<LocalDate, MainViewModel.CalendarDayData>>,
    selectionEnabled: MutableState<Boolean>
) {
    // The grid height is fixed at cellHeight times weekCount, for example 48dp times 6 weeks gives
    // 288dp, so every row gets exactly cellHeight whatever the month.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(cellHeight * weekCount)
            .draggable(
                state = dragState,
                orientation = Orientation.Horizontal,
                onDragStarted = { dragOffsetState.floatValue = 0f },
                onDragStopped = {
                    val threshold = swipeDistance * 0.4f
                    val direction = when {
                        // The threshold is 40 percent of swipeDistance. With swipeDistance 1000,
                        // an offset of +450 gives direction -1 (previous month), -450 gives +1
                        // (next month), and 300 gives 0, which snaps back.
                        abs(dragOffsetState.floatValue) > threshold -> {
                            if (dragOffsetState.floatValue > 0) -1 else 1
                        }
                        else -> 0
                    }
                    launch {
                        // The launch uses the coroutine scope that onDragStopped receives. The
                        // target is the negated direction times swipeDistance, so a committed
                        // swipe keeps moving the way the finger went (direction -1 animates to
                        // +1000) and an uncommitted one returns to 0, without bounce.
                        animate(
                            initialValue = dragOffsetState.floatValue,
                            targetValue = -direction.toFloat() * swipeDistance,
                            animationSpec = spring(
                                dampingRatio = Spring.DampingRatioNoBouncy,
                                stiffness = Spring.StiffnessMediumLow
                            )
                        ) { value, _ ->
                            dragOffsetState.floatValue = value
                        }
                        // The offset is cleared only after the animation ends. Nothing suspends
                        // between this reset and the month change below, so both writes happen in
                        // the same step.
                        dragOffsetState.floatValue = 0f
                        if (direction != 0) {
                            displayedMonth.value = displayedMonth.value.plusMonths(direction.toLong())
                            val newMonth = displayedMonth.value
                            // A selection inside the new month is kept. Otherwise it moves to day
                            // 1: with March 15 selected, a swipe to April selects April 1.
                            selectedDate.value = if (YearMonth.from(selectedDate.value) == newMonth) selectedDate.value else newMonth.atDay(1)
                        }
                    }
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // chunked(7) gives one row per week. Only the final chunk can hold fewer than seven
        // entries.
        monthDays.chunked(7).forEach { week ->
            // The last week is filled up with empty cells
            val paddedWeek = if (week.size < 7) {
                // A 31-day month with two leading nulls has 33 entries, so its last chunk holds 5
                // and gets 2 nulls appended to keep the seven columns aligned.
                week + List(7 - week.size) { null }
            } else week

            Row(
                modifier = Modifier.fillMaxWidth().height(cellHeight),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                paddedWeek.forEach { day ->
                    if (day == null) {
                        // An empty box with the same weight holds the column width, so day cells
                        // stay under their weekday.
                        Box(modifier = Modifier.weight(1f).fillMaxHeight())
                    } else {
                        // Day numbers are resolved against the month this AnimatedContent child
                        // shows, whose length monthDays was built from.
                        val date = month.atDay(day)
                        // selectedDate is read during composition, so changing the selection
                        // recomposes the cells that depend on it.
                        val isToday = date == today
                        val isSelected = date == selectedDate.value
                        // A date with no entry in the map gets null data, and every lookup below
                        // then falls back to empty lists or defaults.
                        val data = calendarData.value[date]
                        val events = data?.events ?: emptyList()
                        val habits = data?.checkedHabits ?: emptyList()
                        val firstEvent = events.firstOrNull()
                        val firstHabit = habits.firstOrNull()
                        val representativeColor = firstEvent?.colorHex?.let {
                            try {
                                // parseColor throws IllegalArgumentException for a string it
                                // cannot read, and the catch turns that into null so the elvis
                                // supplies the theme primary.
                                Color(android.graphics.Color.parseColor(it))
                            } catch (e: Exception) {
                                null
                            }
                        } ?: MaterialTheme.colorScheme.primary

                        // With no data the lunar label is an empty string, which ifBlank later
                        // turns into no label at all.
                        val lunarDay = data?.lunarDay ?: ""
                        val holidayName = data?.holidayName
                        val solarTerm = data?.solarTerm
                        // A holiday counts only when its name has visible text, so an empty or
                        // whitespace-only name is treated as no holiday.
                        val isHoliday = !holidayName.isNullOrBlank()

                        // Selection wins over today, so a selected today cell shows primary and
                        // not primaryContainer.
                        val cellBackground = when {
                            isSelected -> MaterialTheme.colorScheme.primary
                            isToday -> MaterialTheme.colorScheme.primaryContainer
                            else -> Color.Transparent
                        }

                        // Each cell takes one seventh of the row width. Padding comes before clip
                        // and background, so the coloured area is inset by 2dp with rounded
                        // corners. The clickable comes after the clip, so its touch feedback is
                        // bounded by the same shape.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .padding(2.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(cellBackground)
                                .combinedClickable(
                                    onClick = { selectedDate.value = date },
                                    onLongClick = {
                                        selectionEnabled.value = false
                                        selectedDate.value = date
                                    }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The number, the sub-label and the marker row are stacked and centred
                            // with 1dp gaps.
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.spacedBy(1.dp, Alignment.CenterVertically)
                            ) {
                                // Colour priority runs selected, today, holiday, then non-workday.
                                // A selected holiday therefore uses onPrimary, and the blue
                                // non-workday colour needs data to be present.
                                val textColor = when {
                                    isSelected -> MaterialTheme.colorScheme.onPrimary
                                    isToday -> MaterialTheme.colorScheme.primary
                                    isHoliday -> Color.Red
                                    data != null && !data.isWorkday -> Color(0xFF4A7FE8)
                                    else -> MaterialTheme.colorScheme.onSurface
                                }

                                // Bold marks today and any date whose data says it is not a
                                // workday. A holiday on a workday stays normal weight.
                                Text(
                                    text = day.toString(),
                                    color = textColor,
                                    fontSize = 14.sp,
                                    fontWeight = if (isToday || (data != null && !data.isWorkday)) FontWeight.Bold else FontWeight.Normal
                                )

                                // Holiday first, then solar term, then the lunar day
                                val subText = if (isHoliday) holidayName else solarTerm ?: (lunarDay.ifBlank { null })

                                // The elvis binds inside the else branch. A holiday shows its name
                                // and ignores the solar term. Otherwise the solar term shows, or
                                // else the lunar day. With all three absent or blank, subText is
                                // null and no second line is drawn.
                                if (subText != null) {
                                    // A selected cell keeps its sub-label in dimmed onPrimary,
                                    // even for a holiday, so it stays readable on the primary
                                    // background.
                                    Text(
                                        text = subText,
                                        color = if (isSelected) MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f)
                                        else if (isHoliday) Color(0xFFC62828)
                                        else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                                        fontSize = 8.sp,
                                        maxLines = 1
                                    )
                                }

                                if (events.isNotEmpty() || (data != null && data.hasTodos)) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        if (data != null && data.hasTodos) {
                                            Box(
                                                modifier = Modifier
                                                    .size(4.dp)
                                                    .clip(RoundedCornerShape(1.dp))
                                                    .background(
                                                        if (isSelected) MaterialTheme.colorScheme.onPrimary
                                                        else Color(0xFFFFA000)
                                                    )
                                            )
                                        }

                                        events.take(3).forEach { event ->
                                            val eventColor = try {
                                                // An unreadable event colour falls back to the theme
                                                // primary, so the dot is still drawn.
                                                Color(android.graphics.Color.parseColor(event.colorHex))
                                            } catch (e: Exception) {
                                                MaterialTheme.colorScheme.primary
                                            }

                                            // On a selected cell every dot is drawn in onPrimary
                                            // with a transparent border, so dots of different
                                            // event colours look the same there.
                                            Box(
                                                modifier = Modifier
                                                    .size(4.dp)
                                                    .clip(CircleShape)
                                                    .background(
                                                        if (isSelected) MaterialTheme.colorScheme.onPrimary
                                                        else eventColor
                                                    )
                                                    .border(
                                                        width = 0.5.dp,
                                                        color = if (isSelected) Color.Transparent else Color.Gray.copy(alpha = 0.3f),
                                                        shape = CircleShape
                                                    )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
