/*
 * Draws event-list rows with Jetpack Compose: a compact, faded row for archived events, a full row
 * with a status readout and a bottom progress bar, and a swipe wrapper that lays the full row over
 * delete and reminder actions. Each row takes an Event and asks MainViewModel for day counts, date
 * text and remaining seconds. It then works out colors and a progress fraction itself before
 * laying anything out. The only state a row keeps is a seconds counter in the full row, refreshed
 * once a second while a precise countdown is in its last days. Clicks, long presses and swipes go
 * back to the caller through the callbacks it passes in.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.LoopType
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.delay
import app.util2.DateFormatUtils
import app.util2.LunarCalendar
import java.time.LocalDate
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows an archived event as a 48 dp row drawn at reduced alpha: a side strip, the emoji, a
 * one-line ellipsized title, a date line and an archive icon. A long press runs haptic feedback
 * first and then the optional callback, so the device still vibrates when onLongClick is null. A
 * plain tap calls onClick.
 */
@Composable
fun ArchivedEventListItem(
    event: Event,
    viewModel: MainViewModel,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null
) {
    // The sign of the view model's day count is dropped, so the date line shows a plain number of
    // days on either side of the target date; -12 and 12 both read as 12.
    val elapsedDays = viewModel.getRemainingDaysNumber(event).let { Math.abs(it) }
    // Read here during composition because the long-press lambda runs later, outside composition,
    // where a CompositionLocal cannot be read.
    val hapticFeedback = LocalHapticFeedback.current
    // Zero elevation and a surface-variant fill at 35 % alpha make this card flatter and fainter
    // than EventListItem's card, which uses 1 dp elevation and its own background.
    Card(modifier = Modifier
        .fillMaxWidth().height(48.dp)
        .padding(horizontal = 12.dp, vertical = 3.dp).combinedClickable(onLongClick = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onLongClick?.invoke()
        }, onClick = onClick), shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(
        alpha = 0.35f
    )
    ), elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically
        ) {
            // A 3 dp strip as tall as the row, drawn along the leading edge in the outline color
            // at 30 % alpha.
            Box(
                modifier = Modifier.width(3.dp).fillMaxHeight()
                    .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
            )
            Text(
                text = event.iconEmoji, modifier = Modifier.padding(start = 10.dp
                ), color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), fontSize = 13.sp
            )
            // weight(1f) gives the text column all the width left between the emoji and the
            // trailing icon, so a long title gets the ellipsis instead of pushing the icon off the
            // row.
            Column(modifier = Modifier.weight(1f).padding(start = 8.dp
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Text(text = event.title,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.55f),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Lunar events have their stored solar target date converted and formatted through
                // LunarCalendar, behind the "农历" prefix. Other events show the stored date string
                // as it is, behind "公历". Both lines end with the unsigned day count from above.
                Text(
                    text = if (event.isLunar) {
                        // LocalDate.parse expects ISO-8601 year-month-day text; any other format
                        // throws DateTimeParseException while this row composes.
                        val lunarBrief = LunarCalendar.solarToLunar(
                            LocalDate.parse(
                                event.targetDate
                            )
                        )
                        // The conversion result's year, month, day and leap-month flag are handed
                        // to the formatter as four separate arguments.
                        val lunarText = LunarCalendar.formatLunarDate(
                            lunarBrief.year, lunarBrief.month, lunarBrief.day, lunarBrief.isLeapMonth
                        )
                        "农历 $lunarText · 已过 $elapsedDays 天"
                    } else {
                        "公历 ${event.targetDate} · 已过 $elapsedDays 天"
                    }, color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f), fontSize = 11.sp
                )
            }
            // The 12 dp end padding matches the card's 12 dp horizontal padding. The content
            // description is the icon's only text for accessibility services.
            Icon(imageVector = Icons.Filled.Archive,
                contentDescription = "已归档",
                modifier = Modifier.padding(end = 12.dp).size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f)
            )
        }
    }
}

/**
 * Renders an active event as a 75 dp card. A body row holds an optional emoji badge, the title
 * with status badges, the date line and a trailing readout, and a thin progress bar sits below it.
 * Every value is worked out at composition from the event, the view model and the clock, so the
 * bar and labels only change when the row recomposes. The exception is the precise countdown,
 * which ticks on its own. showIcon hides the emoji badge together with its spacer.
 */
@Composable
fun EventListItem(
    event: Event,
    viewModel: MainViewModel,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    showIcon: Boolean = true
) {
    // remainingDays is a Long from the view model. The code treats 0 as today and negatives as
    // past, and that choice drives the status color, the title style and which readout is shown
    // below.
    val remainingDays = viewModel.getRemainingDaysNumber(event)
    val isToday = remainingDays == 0L
    val isPast = remainingDays < 0
    // Captured for the same reason as in the archived row: the long-press lambda runs outside
    // composition.
    val hapticFeedback = androidx.compose.ui.platform.LocalHapticFeedback.current
    // Status color ladder: one fixed color on the day itself, another for 1 to 3 days ahead, and
    // the theme's onSurfaceVariant for everything else, including past days and days more than 3
    // ahead. For example, remainingDays = 2 takes the second branch, while -2 falls to else.
    val statusColor: Color = when {
        isToday -> Color(0xFFF44336)
        remainingDays in 1..3 -> androidx.compose.ui.graphics.Color(0xFFFF9800)
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    val colorHex = event.colorHex
    // parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws IllegalArgumentException
    // on anything it cannot read. Any exception falls back to the theme primary. The accent colors
    // the loop badge, the day unit and the progress bar.
    val accentColor: Color = try {
        Color(android.graphics.Color.parseColor(colorHex))
    } catch (e: Exception) {
        MaterialTheme.colorScheme.primary
    }
    // progress is the filled share of the bottom bar. Every branch either clamps with coerceIn(0f,
    // 1f) or returns 1f, so a returned value always lies in 0..1. The cases are: a repeating
    // countdown, measured between its previous and next occurrence; a one-off countdown, measured
    // from its creation day; a countdown at or past its day, which is full; an open count-up on a
    // 365-day scale; and a count-up with an end, measured from start to end.
    val progress: Float = run {
        if (event.isCountdown) {
            if (remainingDays > 0) {
                if (event.loopType != LoopType.NONE) {
                    // targetTime must parse as an ISO local time such as 08:30 or 08:30:00. It is
                    // joined with each computed date to give exact occurrence times.
                    val timeObj = java.time.LocalTime.parse(event.targetTime)
                    val now = java.time.LocalDateTime.now()
                    val today = java.time.LocalDate.now()

                    // Each loop branch returns a pair (next occurrence, previous occurrence)
                    // around now. The fraction further down is how far now has moved from the
                    // previous occurrence toward the next.
                    val (targetTime, lastTargetTime) = when (event.loopType) {
                        // Daily: if today's occurrence is still ahead, it is next and yesterday's
                        // is previous; otherwise today's is previous and tomorrow's is next. For a
                        // 10:00 target at 09:00, next is today 10:00 and previous is yesterday
                        // 10:00. Here, unlike the other loop types, a now exactly equal to today's
                        // time counts as passed.
                        LoopType.DAILY -> {
                            val t = java.time.LocalDateTime.of(today, timeObj)
                            if (now.isBefore(t)) t to t.minusDays(1)
                            else t.plusDays(1) to t
                        }
                        LoopType.WEEKLY -> {
                            val targetDate = java.time.LocalDate.parse(event.targetDate)
                            // Only the weekday of the stored date matters. dayDiff is the number
                            // of days forward to that weekday, 0 to 6, using ISO values Monday = 1
                            // to Sunday = 7. A Monday target seen on a Wednesday gives (1 - 3 + 7)
                            // % 7 = 5. The + 7 keeps the left side non-negative, so % never
                            // returns a negative number.
                            val dayDiff = (targetDate.dayOfWeek.value - today.dayOfWeek.value + 7) % 7
                            val t = java.time.LocalDateTime.of(today.plusDays(dayDiff.toLong()), timeObj)
                            // When dayDiff is 0 and today's time has already gone, the next
                            // occurrence moves a week out. Otherwise the occurrence found is next
                            // and the one a week earlier is previous.
                            if (t.isAfter(now) || t.isEqual(now)) t to t.minusWeeks(1)
                            else t.plusWeeks(1) to t
                        }
                        LoopType.MONTHLY -> {
                            // Only the day of month is kept from the stored date; the month and
                            // year come from today.
                            val targetDay = java.time.LocalDate.parse(event.targetDate).dayOfMonth
                            // Months without the target day fall back to their last day
                            val thisMonthDate = try {
                                // For example, targetDay 31 in a 30-day month throws
                                // DateTimeException here, and the catch picks day 30.
                                today.withDayOfMonth(targetDay)
                            } catch (e: Exception) {
                                today.withDayOfMonth(today.lengthOfMonth())
                            }
                            val t = java.time.LocalDateTime.of(thisMonthDate, timeObj)
                            if (t.isAfter(now) || t.isEqual(now)) {
                                // minusMonths clamps the day itself, and minOf caps targetDay at
                                // that month's length. So a 31 target seen from a March occurrence
                                // resolves to February's last day. Because the cap already fits
                                // the month, the catch is a second guard that lands on the same
                                // last day.
                                val prevMonth = thisMonthDate.minusMonths(1)
                                val prevDate = try {
                                    prevMonth.withDayOfMonth(minOf(targetDay, prevMonth.lengthOfMonth()))
                                } catch (e: Exception) {
                                    prevMonth.withDayOfMonth(prevMonth.lengthOfMonth())
                                }
                                t to java.time.LocalDateTime.of(prevDate, timeObj)
                            } else {
                                // Mirror of the previous-month step, and the cap can restore the
                                // stored day. An April occurrence clamped to the 30th plus one
                                // month is May 30th, and minOf(31, 31) then moves it to May 31st.
                                val nextMonth = thisMonthDate.plusMonths(1)
                                val nextDate = try {
                                    nextMonth.withDayOfMonth(minOf(targetDay, nextMonth.lengthOfMonth()))
                                } catch (e: Exception) {
                                    nextMonth.withDayOfMonth(nextMonth.lengthOfMonth())
                                }
                                java.time.LocalDateTime.of(nextDate, timeObj) to t
                            }
                        }
                        LoopType.YEARLY -> {
                            val targetDate = java.time.LocalDate.parse(event.targetDate)
                            // Yearly keeps the stored month and day. withMonth first clamps
                            // today's day into the target month. withDayOfMonth then throws when
                            // the target day does not exist, such as month 2, day 29 in a non-leap
                            // year, and the catch uses YearMonth's length for that month, giving
                            // the 28th.
                            val mDay = targetDate.monthValue to targetDate.dayOfMonth
                            val thisYearDate = try { today.withMonth(mDay.first).withDayOfMonth(mDay.second) }
                                    catch (e: Exception) { today.withMonth(mDay.first).withDayOfMonth(
                                        java.time.YearMonth.of(today.year, mDay.first).lengthOfMonth()
                                    )}
                            val t = java.time.LocalDateTime.of(thisYearDate, timeObj)
                            // As in the weekly and monthly branches, an occurrence exactly at now
                            // counts as upcoming. The previous and next years repeat the same
                            // clamp-then-fallback, so a month 2, day 29 target lands on the 29th
                            // only in leap years.
                            if (t.isAfter(now) || t.isEqual(now)) {
                                val prevYear = thisYearDate.minusYears(1)
                                val prevDate = try { prevYear.withMonth(mDay.first).withDayOfMonth(mDay.second) }
                                       catch (e: Exception) { prevYear.withMonth(mDay.first).withDayOfMonth(
                                        java.time.YearMonth.of(prevYear.year, mDay.first).lengthOfMonth()
                                    )}
                                t to java.time.LocalDateTime.of(prevDate, timeObj)
                            } else {
                                val nextYear = thisYearDate.plusYears(1)
                                val nextDate = try { nextYear.withMonth(mDay.first).withDayOfMonth(mDay.second) }
                                       catch (e: Exception) { nextYear.withMonth(mDay.first).withDayOfMonth(
                                        java.time.YearMonth.of(nextYear.year, mDay.first).lengthOfMonth()
                                    )}
                                java.time.LocalDateTime.of(nextDate, timeObj) to t
                            }
                        }
                        else -> now to now
                    }
                    // total is the span between the two occurrences in seconds: 86 400 for daily,
                    // 604 800 for weekly. elapsed is the time since the previous occurrence, so a
                    // daily event 23 hours in gives 82 800 / 86 400 ≈ 0.958. The else branch above
                    // pairs now with now, which makes total 0 and the bar full.
                    val total = java.time.temporal.ChronoUnit.SECONDS.between(lastTargetTime, targetTime).toFloat()
                    val elapsed = java.time.temporal.ChronoUnit.SECONDS.between(lastTargetTime, now).toFloat()
                    if (total > 0) (elapsed / total).coerceIn(0f, 1f) else 1f
                } else {
                    val startTimeMillis = event.createdAt
                    // A one-off countdown runs in whole days from the calendar day of createdAt,
                    // read as epoch milliseconds in the device's default zone, to the target date.
                    // Created ten days before the target and three days in gives 3 / 10 = 0.3. A
                    // target on or before the creation day makes totalDays ≤ 0 and the bar full.
                    val startDate = java.time.Instant.ofEpochMilli(startTimeMillis).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
                    val targetDate = java.time.LocalDate.parse(event.targetDate)
                    val totalDays = java.time.temporal.ChronoUnit.DAYS.between(startDate, targetDate).toFloat()
                    val passedDays = java.time.temporal.ChronoUnit.DAYS.between(startDate, java.time.LocalDate.now()).toFloat()
                    if (totalDays > 0) (passedDays / totalDays).coerceIn(0f, 1f) else 1f
                }
            } else 1f
        } else {
            // A count-up with no end date fills over a fixed 365-day scale. 73 elapsed days give
            // 0.2, and from 365 days on the bar stays full.
            if (event.endDate.isBlank()) {
                val elapsed = viewModel.getElapsedDays(event).toFloat()
                (elapsed / 365f).coerceIn(0f, 1f)
            } else {
                // With an end date, the start is the target date and time, and progress is the
                // share of seconds from start to end that have passed. endTime must also parse as
                // a local time. An end that is not after the start gives a full bar.
                val startDateObj = java.time.LocalDateTime.of(
                    java.time.LocalDate.parse(event.targetDate),
                    java.time.LocalTime.parse(event.targetTime)
                )
                val endDateLocalDateTime = java.time.LocalDateTime.of(
                    java.time.LocalDate.parse(event.endDate),
                    java.time.LocalTime.parse(event.endTime)
                )
                val totalSeconds = java.time.temporal.ChronoUnit.SECONDS.between(startDateObj, endDateLocalDateTime).toFloat()
                val now = java.time.LocalDateTime.now()
                val passedSeconds = java.time.temporal.ChronoUnit.SECONDS.between(startDateObj, now).toFloat()
                if (totalSeconds > 0) (passedSeconds / totalSeconds).coerceIn(0f, 1f) else 1f
            }
        }
    }
    // The same backgroundImage key drives two lookups. Solid keys give a flat color, gradient keys
    // give a brush, and any other key leaves the theme surface and no brush.
    val backgroundColor: Color = when (event.backgroundImage) {
        "solid_soft_green" -> androidx.compose.ui.graphics.Color(0xFFE8F5E9)
        "solid_soft_blue" -> androidx.compose.ui.graphics.Color(0xFFE3F2FD)
        "solid_soft_pink" -> androidx.compose.ui.graphics.Color(0xFFFCE4EC)
        "solid_soft_yellow" -> androidx.compose.ui.graphics.Color(0xFFFFFDE7)
        else -> MaterialTheme.colorScheme.surface
    }
    // A non-null brush takes priority in the Box below; for gradient keys, backgroundColor is only
    // the surface fallback and is not drawn.
    val gradientBrush: Brush? = when (event.backgroundImage) {
        "gradient_blue" -> Brush.linearGradient(listOf(Color(0xFF4A7FE8), Color(0xFF64B5F6)))
        "gradient_purple" -> Brush.linearGradient(listOf(Color(0xFF9C27B0), Color(0xFFCE93D8)))
        "gradient_red" -> Brush.linearGradient(listOf(Color(0xFFFF6B6B), Color(0xFFFF8E53)))
        "gradient_green" -> Brush.linearGradient(listOf(Color(0xFF4CAF50), Color(0xFF81C784)))
        "gradient_dark" -> Brush.linearGradient(listOf(Color(0xFF263238), Color(0xFF455A64)))
        "gradient_pink" -> Brush.linearGradient(listOf(Color(0xFFFF4081), Color(0xFFF8BBD0)))
        "gradient_orange" -> Brush.linearGradient(listOf(Color(0xFFFF9800), Color(0xFFFFCC80)))
        else -> null
    }

    // The card's own container is transparent so the Box inside supplies the visible fill. The
    // long press runs haptics before the optional callback, as in the archived row.
    Card(modifier = Modifier
        .fillMaxWidth().height(75.dp).padding(horizontal = 12.dp, vertical = 3.dp)
        .combinedClickable(onLongClick = {
            hapticFeedback.performHapticFeedback(
                HapticFeedbackType.LongPress
            )
            onLongClick?.invoke()
        }, onClick = onClick), shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = Color.Transparent
    ), elevation = CardDefaults.cardElevation(
        defaultElevation = 1.dp
    )
    ) {
        Box(
            modifier = Modifier.fillMaxSize().then(
                if (gradientBrush != null) Modifier.background(gradientBrush)
                else Modifier.background(backgroundColor)
            )
        ) {
            // The column stacks the weighted body row, the 4 dp progress track and a 3 dp spacer.
            // The 75 dp card minus 6 dp of vertical padding leaves 69 dp, so the body gets about
            // 62 dp.
            Column(modifier = Modifier.fillMaxHeight()
            ) {
                Row(modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 12.dp, vertical = 5.dp
                ), verticalAlignment = Alignment.CenterVertically
                ) {
                    // The emoji sits on a 32 dp primary-container circle. When showIcon is false,
                    // the circle and its 10 dp spacer are both left out, and the text starts at
                    // the row padding.
                    if (showIcon) {
                        Box(
                            modifier = Modifier.size(32.dp).clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primaryContainer),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = event.iconEmoji,
                                color = Color.Unspecified,
                                fontSize = 16.sp
                            )
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f, fill = false) lets the title shrink and ellipsize when
                            // the badges need room but never stretches it, so the badges sit right
                            // after a short title. Past events get a gray, struck-through title.
                            Text(
                                text = event.title,
                                modifier = Modifier.weight(1f, fill = false),
                                color = if (isPast) androidx.compose.ui.graphics.Color.Gray.copy(
                                    alpha = 0.6f
                                ) else MaterialTheme.colorScheme.onSurface,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                                textDecoration = if (isPast) TextDecoration.LineThrough else null,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // The badges after the title come in this order: a muted bell-off when
                            // reminders are off, a pin when the event is pinned, and a
                            // one-character loop mark on an accent square for any repeating type.
                            if (!event.reminderEnabled) {
                                Icon(
                                    imageVector = Icons.Filled.NotificationsOff,
                                    contentDescription = "提醒已关闭",
                                    modifier = Modifier.padding(start = 4.dp
                                    ).size(12.dp),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                                        alpha = 0.5f
                                    )
                                )
                            }
                            if (event.isPinned) {
                                Icon(
                                    imageVector = Icons.Filled.PushPin,
                                    contentDescription = "置顶",
                                    modifier = Modifier.size(14.dp),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                            if (event.loopType != LoopType.NONE) {
                                // Each repeat type maps to a single character. The else branch
                                // leaves the square empty for any other non-NONE value.
                                val loopText = when (event.loopType) {
                                    LoopType.DAILY -> "日"
                                    LoopType.WEEKLY -> "周"
                                    LoopType.MONTHLY -> "月"
                                    LoopType.YEARLY -> "年"
                                    else -> ""
                                }
                                Box(
                                    modifier = Modifier
                                        .padding(start = 4.dp)
                                        .size(14.dp)
                                        .clip(RoundedCornerShape(3.dp))
                                        .background(accentColor),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // lineHeight 8.sp is below the 9.sp font size, which tightens
                                    // the line box inside the 14 dp square.
                                    Text(
                                        text = loopText,
                                        color = Color.White,
                                        fontSize = 9.sp,
                                        fontWeight = FontWeight.Bold,
                                        lineHeight = 8.sp
                                    )
                                }
                            }
                        }
                        // The view model's display string is split on a leading "公历 " or "农历 "
                        // prefix. The prefix word becomes a small bordered tag and the rest
                        // becomes the date text, so "农历 X" gives the tag "农历" and the dateStr "X".
                        // A string with neither prefix is shown whole with no tag.
                        val dateDisplay = viewModel.getTargetDateDisplay(event)
                        // Declared without values: every branch of the when below must assign
                        // both, and the compiler checks this.
                        val lunarTypeLabel: String?
                        val dateStr: String
                        when {
                            dateDisplay.startsWith("公历 ") -> {
                                lunarTypeLabel = "公历"
                                dateStr = dateDisplay.substring("公历 ".length)
                            }
                            dateDisplay.startsWith("农历 ") -> {
                                lunarTypeLabel = "农历"
                                dateStr = dateDisplay.substring("农历 ".length)
                            }
                            else -> {
                                lunarTypeLabel = null
                                dateStr = dateDisplay
                            }
                        }
                        // The weekday comes from the raw targetDate, not from the display string.
                        // An empty result hides the weekday badge.
                        val weekday = DateFormatUtils.toChineseWeekday(event.targetDate)
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The tag and the weekday badge both sit inside this let, so the
                            // weekday badge appears only when the display string had one of the
                            // two prefixes. includeFontPadding = false removes Android's extra
                            // font padding, so 7 sp text fits inside tags only a few dp tall.
                            lunarTypeLabel?.let { typeLabel ->
                                Text(
                                    text = typeLabel,
                                    modifier = Modifier
                                        .shadow(
                                            elevation = 1.dp,
                                            shape = RoundedCornerShape(3.dp),
                                            ambientColor = Color.Black.copy(alpha = 0.12f),
                                            spotColor = Color.Black.copy(alpha = 0.2f)
                                        )
                                        .background(MaterialTheme.colorScheme.surface)
                                        .border(
                                            0.5.dp,
                                            if (isPast) androidx.compose.ui.graphics.Color.Gray.copy(alpha = 0.4f) else MaterialTheme.colorScheme.primary,
                                            RoundedCornerShape(3.dp)
                                        )
                                        .padding(horizontal = 1.dp, vertical = 1.dp),
                                    fontSize = 7.sp,
                                    color = if (isPast) androidx.compose.ui.graphics.Color.Gray.copy(alpha = 0.5f) else MaterialTheme.colorScheme.primary,
                                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                )
                                Spacer(modifier = Modifier.width(3.dp))
                                if (weekday.isNotEmpty()) {
                                    // A 13 dp filled square holding the weekday in white. It turns
                                    // gray for past events, like the tag and the date text.
                                    Box(
                                        modifier = Modifier.size(13.dp).shadow(
                                            elevation = 1.dp,
                                            shape = RoundedCornerShape(3.dp),
                                            ambientColor = Color.Black.copy(alpha = 0.12f),
                                            spotColor = Color.Black.copy(alpha = 0.2f)
                                        ).background(
                                            color = if (isPast) androidx.compose.ui.graphics.Color.Gray.copy(alpha = 0.5f) else MaterialTheme.colorScheme.primary,
                                            shape = RoundedCornerShape(3.dp)
                                        ),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = weekday,
                                            color = Color.White,
                                            fontSize = 7.sp,
                                            textAlign = TextAlign.Center,
                                            maxLines = 1,
                                            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                        )
                                    }
                                    Spacer(modifier = Modifier.width(3.dp))
                                }
                            }
                            // maxLines = 1 with the default overflow clips a long date instead of
                            // adding an ellipsis.
                            Text(
                                text = dateStr,
                                color = if (isPast) androidx.compose.ui.graphics.Color.Gray.copy(alpha = 0.5f) else MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 12.sp,
                                maxLines = 1)
                        }
                    }
                    // The trailing readout takes one of three layouts: a two-line
                    // elapsed/remaining table for count-ups with an end date, one elapsed line for
                    // open count-ups, or, for countdowns, a live timer, a today label, a days-ago
                    // label or a large day count.
                    Column(modifier = Modifier.padding(start=8.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        if (!event.isCountdown && event.endDate.isNotBlank()) {
                            val elapsedDays = viewModel.getElapsedDays(event)
                            // Both numbers come from the view model. The remaining line is colored
                            // by statusColor, which follows remainingDays, not this number.
                            val remainingYearDays = viewModel.getCountUpRemainingDays(event)
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                Column(verticalArrangement = Arrangement.spacedBy(1.dp), horizontalAlignment = Alignment.Start) {
                                    Text(
                                        text = "已过",
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        fontSize = 11.sp
                                    )
                                    Text(
                                        text = "还剩",
                                        color = statusColor,
                                        fontSize = 11.sp
                                    )
                                }
                                // alignByBaseline on each number and its unit puts the 14 sp
                                // digits and the 11 sp unit on one text baseline.
                                Column(verticalArrangement = Arrangement.spacedBy(1.dp), horizontalAlignment = Alignment.End) {
                                    Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                                        Text(
                                            text = elapsedDays.toString(),
                                            modifier = Modifier.alignByBaseline(),
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Medium
                                        )
                                        Text(
                                            text = "天",
                                            modifier = Modifier.alignByBaseline(),
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            fontSize = 11.sp
                                        )
                                    }
                                    Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                                        Text(
                                            text = remainingYearDays.toString(),
                                            modifier = Modifier.alignByBaseline(),
                                            color = statusColor,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Medium
                                        )
                                        Text(
                                            text = "天",
                                            modifier = Modifier.alignByBaseline(),
                                            color = statusColor,
                                            fontSize = 11.sp
                                        )
                                    }
                                }
                            }
                        } else if (!event.isCountdown) {
                            val elapsedDays = viewModel.getElapsedDays(event)
                            Text(
                                text = "已过${elapsedDays}天",
                                fontSize = 14.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        } else {
                            // The live timer runs only for events flagged isPreciseTime with 0 to
                            // 3 days left. Other countdowns fall through to the later branches, so
                            // the isToday branch is reached only by imprecise events.
                            val isPrecise = event.isPreciseTime
                            if (isPrecise && remainingDays in 0..3) {
                                if (remainingDays == 0L) {
                                    // settled holds whole seconds left, converted with toInt().
                                    // remember(event.id) starts a fresh reading whenever the row
                                    // shows a different event, so the first frame already has a
                                    // current value before the first tick.
                                    var settled by remember(event.id) { mutableIntStateOf(viewModel.getPreciseRemainingSeconds(event).toInt()) }
                                    // rememberUpdatedState lets the running loop read the latest
                                    // Event object without restarting the effect when only the
                                    // event's fields change.
                                    val currentEvent by rememberUpdatedState(event)
                                    // The loop is keyed on event.id. It is cancelled when this
                                    // branch leaves composition, for example when remainingDays
                                    // moves out of 0..3, and restarted when the id changes. The
                                    // delay comes first, so the first refresh lands one second
                                    // after the initial value.
                                    LaunchedEffect(event.id) {
                                        while (true) {
                                            delay(1000L)
                                            settled = viewModel.getPreciseRemainingSeconds(currentEvent).toInt()
                                        }
                                    }
                                    // Split into hours, minutes and seconds with no day part: 3725
                                    // seconds gives h = 1, m = 2, s = 5. The hour pair is left out
                                    // when h is 0, so the last hour shows only minutes and
                                    // seconds.
                                    val h = settled / 3600
                                    val m = (settled % 3600) / 60
                                    val s = settled % 60
                                    // A fixed 150 dp width, end alignment and 26 dp number slots
                                    // keep the units in place as digit counts change.
                                    Row(
                                        modifier = Modifier.width(150.dp),
                                        horizontalArrangement = Arrangement.spacedBy(1.dp, Alignment.End),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        if (h > 0) {
                                            Text(text = h.toString(), modifier = Modifier.width(26.dp).alignByBaseline(), color = statusColor, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
                                            Text(text = "时", modifier = Modifier.alignByBaseline(), fontSize = 10.sp, color = statusColor.copy(alpha = 0.8f))
                                        }
                                        Text(text = m.toString(), modifier = Modifier.width(26.dp).alignByBaseline(), color = statusColor, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
                                        Text(text = "分", modifier = Modifier.alignByBaseline(), fontSize = 10.sp, color = statusColor.copy(alpha = 0.8f))
                                        Text(text = s.toString(), modifier = Modifier.width(26.dp).alignByBaseline(), color = statusColor, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
                                        Text(text = "秒", modifier = Modifier.alignByBaseline(), fontSize = 10.sp, color = statusColor.copy(alpha = 0.8f))
                                    }
                                } else {
                                    // This branch has its own remember and LaunchedEffect at a
                                    // different composition position. So crossing from the days
                                    // view into the same-day view starts a fresh counter and loop
                                    // rather than reusing this one.
                                    var settled by remember(event.id) { mutableIntStateOf(viewModel.getPreciseRemainingSeconds(event).toInt()) }
                                    val currentEvent by rememberUpdatedState(event)
                                    LaunchedEffect(event.id) {
                                        while (true) {
                                            delay(1000L)
                                            settled = viewModel.getPreciseRemainingSeconds(currentEvent).toInt()
                                        }
                                    }
                                    // Breakdown with days: 200 000 seconds gives dayC = 2, hour =
                                    // 55 % 24 = 7, min = 3333 % 60 = 33 and s = 20. The hour pair
                                    // shows whenever dayC > 0, even when hour is 0.
                                    val s = settled % 60
                                    val min = (settled / 60) % 60
                                    val hour = (settled / 3600) % 24
                                    val dayC = settled / 86400
                                    Row(
                                        modifier = Modifier.width(170.dp),
                                        horizontalArrangement = Arrangement.spacedBy(1.dp, Alignment.End),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        if (dayC > 0) {
                                            Text(text = dayC.toString(), modifier = Modifier.width(26.dp).alignByBaseline(), color = statusColor, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
                                            Text(text = "天", modifier = Modifier.alignByBaseline(), fontSize = 10.sp, color = statusColor.copy(alpha = 0.8f))
                                        }
                                        if (hour > 0 || dayC > 0) {
                                            Text(text = hour.toString(), modifier = Modifier.width(26.dp).alignByBaseline(), color = statusColor, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
                                            Text(text = "时", modifier = Modifier.alignByBaseline(), fontSize = 10.sp, color = statusColor.copy(alpha = 0.8f))
                                        }
                                        Text(text = min.toString(), modifier = Modifier.width(26.dp).alignByBaseline(), color = statusColor, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
                                        Text(text = "分", modifier = Modifier.alignByBaseline(), fontSize = 10.sp, color = statusColor.copy(alpha = 0.8f))
                                        Text(text = s.toString(), modifier = Modifier.width(26.dp).alignByBaseline(), color = statusColor, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
                                        Text(text = "秒", modifier = Modifier.alignByBaseline(), fontSize = 10.sp, color = statusColor.copy(alpha = 0.8f))
                                    }
                                }
                            } else if (isToday) {
                                // Uses the same fixed color that statusColor takes on the day
                                // itself.
                                Text(
                                    text = "今天",
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = Color(0xFFF44336)
                                )
                            } else if (isPast) {
                                // Past countdowns show the unsigned day count before the days-ago
                                // suffix; -5 reads as 5.
                                val absoluteDays = Math.abs(remainingDays)
                                Text(
                                    text = "${absoluteDays}天前",
                                    fontSize = 14.sp,
                                    color = androidx.compose.ui.graphics.Color.Gray.copy(alpha = 0.6f) // 已过日期保持灰色
                                )
                            } else {
                                // This branch covers countdowns more than 3 days ahead and
                                // imprecise ones 1 to 3 days ahead. The count takes statusColor,
                                // so it gets the second status color only in the imprecise 1 to 3
                                // day case, and the unit always takes the accent color.
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                                    verticalAlignment = Alignment.Bottom
                                ) {
                                    Text(
                                        text = remainingDays.toString(),
                                        color = statusColor,
                                        fontSize = 26.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        text = "天",
                                        color = accentColor,
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                    }
                }
                // 底部颜色进度条
                Box(
                    modifier = Modifier.fillMaxWidth().height(4.dp
                    ).background(accentColor.copy(alpha = 0.12f))
                ) {
                    // The filled part spans progress times the track width, so 0.3 fills 30 % of
                    // the faint 12 % alpha accent track.
                    Box(
                        modifier = Modifier.fillMaxHeight().fillMaxWidth(
                            fraction = progress
                        ).background(accentColor)
                    )
                }
                // Keeps a 3 dp gap between the bar and the card's bottom edge.
                Spacer(modifier = Modifier.height(3.dp))
            }
        }
    }
}

/**
 * One home-list row: tap opens the event, long press opens its action menu, a swipe to the left
 * asks to delete it and a swipe to the right turns its reminder on or off. The row snaps back
 * after each swipe.
 */
@Composable
fun SwipeActionsItem(
    event: Event,
    viewModel: MainViewModel,
    onClick: () -> Unit,
    onMoreClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onToggleReminder: () -> Unit
) {
    // The swipe state persists across recompositions at this position. reset() below returns it to
    // Settled, so the same row can be swiped again.
    val state = rememberSwipeToDismissBoxState()
    // Needed because reset() is a suspend function while onDismiss is a plain callback.
    val scope = rememberCoroutineScope()
    // While dragging, EndToStart picks the error-container color with a trailing delete icon; any
    // other direction, including none, picks the primary container with a leading bell icon. On
    // dismiss, EndToStart calls onDeleteClick and any other value calls onToggleReminder, and only
    // then is the reset launched.
    SwipeToDismissBox(
        state = state,
        backgroundContent = {
            val toLeft = state.dismissDirection == SwipeToDismissBoxValue.EndToStart
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp, vertical = 3.dp)
                    .background(
                        if (toLeft) MaterialTheme.colorScheme.errorContainer
                        else MaterialTheme.colorScheme.primaryContainer
                    )
                    .padding(horizontal = 16.dp),
                horizontalArrangement = if (toLeft) Arrangement.End else Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription makes accessibility services skip this background
                // icon.
                Icon(if (toLeft) Icons.Filled.Delete else Icons.Filled.Notifications, contentDescription = null)
            }
        },
        onDismiss = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) onDeleteClick() else onToggleReminder()
            scope.launch { state.reset() }
        }
    ) {
        // The foreground is the full row. Its long press maps to onMoreClick, and
        // showEventIcons.value is read on each composition to decide whether the emoji badge
        // shows.
        EventListItem(
            event = event,
            viewModel = viewModel,
            onClick = onClick,
            onLongClick = onMoreClick,
            showIcon = viewModel.showEventIcons.value
        )
    }
}
