/*
 * Renders one habit's detail page as a scrolling column: a summary card, an optional encouragement
 * card, then, for every type but "counter", a radar chart, a month heat map and week and month
 * comparison cards, while "counter" habits get a speed and trend card instead; a list of up to 30
 * records and a catch-up dialog close the page. Most figures come from MainViewModel getters
 * called during composition, so they are recomputed on each recomposition; only the record list,
 * the encouragement text and the radar data are cached with remember. The heat map passes a tapped
 * day up through a callback, and that day changes the week number in the month header. The
 * catch-up dialog collects a date and type-specific fields and hands them to
 * viewModel.catchUpCheckIn. The helpers further down draw the shared pieces: the split progress
 * bar, the radar polygon, and the comparison and stat cells.
 */
package app.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.DateFormatUtils
import com.norrano.zltx.model.CheckInRecord
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import androidx.navigation.NavController

@Composable
fun HabitDetailScreen(habitId: Long, navController: NavController, viewModel: MainViewModel) {
    // Reading the view model's state here subscribes this composable to it, so any change to the
    // habit list or the records recomposes the whole page.
    val habits by viewModel.habits
    val allRecords by viewModel.checkInRecords
    val habit = habits.find { it.id == habitId }
    // Keyed on allRecords as well as habitId, so a new or caught-up check-in refreshes the list
    // even though the lambda itself never reads allRecords.
    val habitRecords = remember(habitId, allRecords) { viewModel.getRecordsForHabit(habitId) }
    // Keyed only on habitId, so the text stays fixed while records change and is fetched again
    // only when another habit is shown.
    val encouragementText = remember(habitId) { viewModel.getEncouragement(habitId) }
    var showCatchUpDialog by remember { mutableStateOf(false) }
    // An unknown id, for example after the habit is deleted, shows only an empty centred
    // placeholder and returns early, so no section and no dialog can be reached.
    if (habit == null) {
        Box(Modifier.fillMaxSize(), Alignment.Center) {
            Text("", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 16.sp)
        }
        return
    }
    val today = LocalDate.now()
    val weekCount = viewModel.getWeekCheckDays(habitId)
    val lastWeekCount = viewModel.getPreviousWeekCheckDays(habitId)
    val monthCount = viewModel.getMonthCheckDays(habitId)
    val lastMonthCount = viewModel.getPreviousMonthCheckDays(habitId)
    // Integer division truncates, so a total of 150 becomes 2; non-timed habits use 0 for all four
    // durations and never call the duration getters.
    val weekDuration = if (habit.type == "timed") viewModel.getWeekTotalDuration(habitId) / 60 else 0
    val prevWeekDuration = if (habit.type == "timed") viewModel.getPreviousWeekTotalDuration(habitId) / 60 else 0
    val monthDuration = if (habit.type == "timed") viewModel.getMonthTotalDuration(habitId) / 60 else 0
    val prevMonthDuration = if (habit.type == "timed") viewModel.getPreviousMonthTotalDuration(habitId) / 60 else 0
    Scaffold { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
                // The returned content is invoked with the Card's ColumnScope as its argument.
                HabitDetailCardContent(habit, habitRecords, viewModel, habitId, weekDuration)(this)
            }
            // Shown only when the view model returns non-blank text and the habit is not a
            // counter.
            if (encouragementText.isNotBlank() && habit.type != "counter") {
                Spacer(Modifier.height(10.dp))
                Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF8E1))) {
                    HabitNameText(title = encouragementText)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            if (habit.type != "counter") {
                Text("", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(8.dp))
                HabitRadarChart(habitId, viewModel, habit)
                Spacer(Modifier.height(16.dp))
            }
            if (habit.type != "counter") {
                // Month offset from today: 0 is the current month, -1 the one before, and so on.
                // It is remembered inside the non-counter branch, so it persists only while that
                // branch stays in the composition.
                var monthOffset by remember { mutableStateOf(0) }
                val selectedDate = remember { mutableStateOf<LocalDate?>(null) }
                // plusMonths clamps the day, so the 31st with offset -1 lands on the previous
                // month's last day; withDayOfMonth(1) then makes the reference day irrelevant.
                val currentMonth = today.plusMonths(monthOffset.toLong())
                val firstOfMonth = currentMonth.withDayOfMonth(1)
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Text("", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Changing the month clears the tapped day, so the week label falls back
                        // to today or the first day of the new month.
                        TextButton({ monthOffset--; selectedDate.value = null }, contentPadding = PaddingValues(horizontal = 4.dp)) {}
                        // Week number follows the clicked day, else today in the current month, else the month's first day
                        val weekRef = selectedDate.value ?: if (monthOffset == 0) today else firstOfMonth
                        // Year, month number and ISO week are joined with no separators.
                        Text("${firstOfMonth.year}${firstOfMonth.monthValue}${viewModel.getISOWeekOfYear(weekRef)}",
                            modifier = Modifier.padding(horizontal = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                        TextButton({ monthOffset++; selectedDate.value = null },
                            contentPadding = PaddingValues(horizontal = 4.dp)) {}
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The tapped day is stored in selectedDate, which feeds weekRef on the next
                // composition.
                HabitHeatMap(habitId, viewModel, habit, firstOfMonth) { clickedDate -> selectedDate.value = clickedDate }
            }
            if (habit.type != "counter") {
                Spacer(Modifier.height(16.dp))
                Text("", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.height(8.dp))
                // The arrow cell shows the difference in check days, current week minus previous
                // week.
                ComparisonCard("", "$weekCount", "$lastWeekCount", weekCount - lastWeekCount)
                if (habit.type == "timed") {
                    Spacer(Modifier.height(6.dp)); ComparisonCard("", "$weekDuration", "$prevWeekDuration", weekDuration - prevWeekDuration)
                    Spacer(Modifier.height(6.dp))
                    // Integer average per check day, with 0 when there are no check days so
                    // nothing is divided by zero; 95 over 4 days gives 23.
                    val avgW = if (weekCount > 0) weekDuration / weekCount else 0
                    val avgP = if (lastWeekCount > 0) prevWeekDuration / lastWeekCount else 0
                    ComparisonCard("", "$avgW", "$avgP", avgW - avgP)
                }
                if (habit.type == "savings") {
                    Spacer(Modifier.height(6.dp))
                    val thisWeekIncome = viewModel.getWeekIncome(habitId)
                    val lastWeekIncome = viewModel.getPreviousWeekIncome(habitId)
                    // toInt truncates toward zero, so incomes of 12.7 and 5.2 show a difference of
                    // 7.
                    ComparisonCard("", "$thisWeekIncome", "$lastWeekIncome", (thisWeekIncome - lastWeekIncome).toInt())
                }
            }
            if (habit.type != "counter") {
                Spacer(Modifier.height(16.dp))
                Text("", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.height(8.dp))
                // Each count is shown over a month length, and the previous month's length is
                // taken relative to today.
                ComparisonCard("", "$monthCount/${today.lengthOfMonth()}", "$lastMonthCount/${today.minusMonths(1).lengthOfMonth()}", monthCount - lastMonthCount)
                if (habit.type == "timed") {
                    Spacer(Modifier.height(6.dp)); ComparisonCard("", "$monthDuration", "$prevMonthDuration", monthDuration - prevMonthDuration)
                    Spacer(Modifier.height(6.dp))
                    val avgM = if (monthCount > 0) monthDuration / monthCount else 0
                    val avgPM = if (lastMonthCount > 0) prevMonthDuration / lastMonthCount else 0
                    ComparisonCard("", "$avgM", "$avgPM", avgM - avgPM)
                }
                if (habit.type == "savings") {
                    Spacer(Modifier.height(6.dp))
                    val thisMonthIncome = viewModel.getMonthIncome(habitId)
                    val lastMonthIncome = viewModel.getPreviousMonthIncome(habitId)
                    ComparisonCard("", "$thisMonthIncome", "$lastMonthIncome", (thisMonthIncome - lastMonthIncome).toInt())
                }
            }
            if (habit.type == "counter") {
                Spacer(Modifier.height(16.dp))
                // The speed card is drawn only when this interval is non-null; trend and finish
                // date are fetched either way.
                val counterSpeed = viewModel.getCounterAvgInterval(habitId)
                val counterTrend = viewModel.getCounterTrend(habitId)
                val expectCompletionDate = viewModel.getCounterEstimatedFinishDate(habit)
                if (counterSpeed != null) {
                    Text("", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(8.dp))
                    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
                        // The returned object is used as the receiver and then invoked to emit the
                        // card body.
                        with(HabitDetailStatsContent(counterTrend, expectCompletionDate, counterSpeed)) { invoke() }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text("", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                // Opens the catch-up dialog below by setting the flag that gates it.
                TextButton({ showCatchUpDialog = true }) {}
            }
            Spacer(Modifier.height(8.dp))
            if (habitRecords.isEmpty()) {
                Text("还没有打卡记录", modifier = Modifier.padding(vertical = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f), fontSize = 14.sp)
            } else {
                // At most the first 30 records are listed, in the order getRecordsForHabit returns
                // them.
                habitRecords.take(30).forEachIndexed { idx, record ->
                    val remaining = viewModel.getCounterRemainingCount(habit)
                    val total = viewModel.getCounterTotalCount(habit)
                    // Numbers grow down the list, so with 5 remaining, rows 0, 1 and 2 get 5, 6
                    // and 7.
                    val checkNo = remaining + idx
                    // Checks still counted at this record, and the amount left after them
                    val used = Math.max(0, (habit.totalChecks - idx).coerceAtLeast(0) - habit.bonusCount)
                    // Number of paid checks the total amount covers, truncated: 100 at 15 each
                    // gives 6, and a unit price of 0 gives 0.
                    val budget = if (habit.unitPrice > 0) (habit.totalAmount / habit.unitPrice).toInt() else 0
                    // Amount left after the paid checks, never negative: with a budget of 6 and 5
                    // used at 15 each, 15.0 remains.
                    val leftAmt = Math.max(0, budget - used).toDouble() * habit.unitPrice
                    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp), shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
                        HabitRecordRow(record, habit, checkNo, total, leftAmt)(this)
                    }
                }
            }
        }
    }
    // The fields are remembered inside this branch, so they are dropped once the flag turns false
    // and start fresh on the next opening.
    if (showCatchUpDialog) {
        // Defaults to yesterday, because a catch-up is for a day already past.
        var catchUpDate by remember { mutableStateOf(LocalDate.now().minusDays(1)) }
        var duration by remember { mutableStateOf("") }; var quantity by remember { mutableStateOf("") }
        var income by remember { mutableStateOf("") }; var remark by remember { mutableStateOf("") }
        val close = { showCatchUpDialog = false }
        // Empty or unparsable text is sent as 0 or 0.0. The fields are then reset and the dialog
        // closes after the view-model call.
        val doCatchUp = {
            val dur = duration.toIntOrNull() ?: 0; val qty = quantity.toIntOrNull() ?: 0; val inc = income.toDoubleOrNull() ?: 0.0
            viewModel.catchUpCheckIn(habitId, catchUpDate, remark, dur, qty, inc)
            duration = ""; quantity = ""; income = ""; remark = ""; catchUpDate = LocalDate.now().minusDays(1); close()
        }
        AlertDialog(onDismissRequest = close,
            confirmButton = { TextButton(doCatchUp) { Text("", color = MaterialTheme.colorScheme.primary) } },
            dismissButton = { TextButton(close) { Text("", color = MaterialTheme.colorScheme.onSurfaceVariant) } },
            title = { },
            text = { Column {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
                    IconButton({ catchUpDate = catchUpDate.minusDays(1) }) {}
                    // LocalDate.toString gives the ISO form, year-month-day.
                    Text(catchUpDate.toString(), fontSize = 16.sp, fontWeight = FontWeight.Medium, modifier = Modifier.width(140.dp), textAlign = TextAlign.Center)
                    IconButton({ catchUpDate = catchUpDate.plusDays(1) }) {}
                }
                Spacer(Modifier.height(8.dp))
                // Only digits are kept, so the duration always parses unless it is empty or too
                // large for an Int.
                if (habit.type == "timed") OutlinedTextField(duration, { duration = it.filter { c -> c.isDigit() } }, singleLine = true, modifier = Modifier.fillMaxWidth(), label = { Text("") })
                if (habit.type == "savings") {
                    Spacer(Modifier.height(8.dp))
                    OutlinedTextField(income, { income = it.filter { c -> c.isDigit() || c == '.' } }, singleLine = true,
                        modifier = Modifier.fillMaxWidth(), label = { Text("") })
                }
                // A quantity field appears only for "simple" habits that have a positive target
                // quantity.
                if (habit.type == "simple" && habit.targetQuantity > 0) {
                    Spacer(Modifier.height(8.dp))
                    OutlinedTextField(quantity, { quantity = it.filter { c -> c.isDigit() } }, singleLine = true, modifier = Modifier.fillMaxWidth(), label = { Text("完成量" + habit.quantityUnit) })
                }
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(remark, { remark = it }, singleLine = true, modifier = Modifier.fillMaxWidth(), label = { Text("") })
            } })
    }
}

@Composable
fun ComparisonCard(title: String, current: String, previous: String, diff: Int) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
        // Lays out title, current over previous, and the coloured arrow difference inside the
        // card.
        ComparisonCardContent(diff, title, current, previous)
    }
}

/**
 * Fixed colours are used for the two filled parts and the theme's outline variant for the track.
 * The rounded clip trims the bar's corners, and only primaryCount, secondaryCount and totalCount
 * reach the drawing.
 */
@Composable
fun CounterProgressBar(current: Int, primaryCount: Int, secondaryCount: Int, totalCount: Int, extraCount: Int, modifier: Modifier = Modifier) {
    val primaryColor = Color(0xFF4CAF50)
    val secondaryColor = Color(0xFF42A5F5)
    val trackColor = MaterialTheme.colorScheme.outlineVariant
    Canvas(modifier.clip(RoundedCornerShape(4.dp))) {
        drawCounterProgress(primaryCount, secondaryCount, totalCount, primaryColor, secondaryColor, trackColor)
    }
}

@Composable
fun HabitHeatMap(habitId: Long, viewModel: MainViewModel, habit: Habit, month: LocalDate, onDateClick: ((LocalDate) -> Unit)? = null) {
    val today = LocalDate.now()
    // Dates come keyed by habit id, and a habit with no entry gets an empty set, so every cell is
    // drawn unchecked.
    val habitCheckDates by viewModel.habitCheckDates
    val checkDates = habitCheckDates[habitId] ?: emptySet()
    // Total duration per day
    val durationByDate = viewModel.getRecordsForHabit(habitId)
        .groupBy { it.date }
        .mapValues { (_, dayRecords) -> dayRecords.sumOf { it.duration } }
    val maxDuration = durationByDate.values.maxOrNull() ?: 0
    val months = listOf(month)
    val weekStartDay by viewModel.weekStartDay
    // A week starting on day 1 ends on Sunday; any other start day makes Saturday the week's last
    // day.
    val weekEnd = if (weekStartDay == 1) DayOfWeek.SUNDAY else DayOfWeek.SATURDAY
    val dayLabels = DateFormatUtils.getWeekdayLabels(weekStartDay)
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
        // Only the single month passed in is drawn, wrapped in a one-element list.
        HabitHeatMapContent(months, weekStartDay, weekEnd, dayLabels, checkDates, durationByDate, habit, today, onDateClick)
    }
}

@Composable
fun HabitRadarChart(habitId: Long, viewModel: MainViewModel, habit: Habit) {
    val records by viewModel.checkInRecords
    val checkDates by viewModel.habitCheckDates
    // Recomputed only when the habit, the records or the check dates change.
    val radarData = remember(habitId, records, checkDates) { viewModel.getRadarData(habitId) }
    val labels = listOf("", "", "")
    // The chart colour depends on the habit type, with a shared default for all other types.
    val accentColor = when (habit.type) {
        "timed" -> Color(0xFF4CAF50)
        "savings" -> Color(0xFFFFA726)
        else -> Color(0xFF4A90D9)
    }
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
        HabitRadarChartBody(radarData, labels, accentColor, viewModel).Content()
    }
}

@Composable
fun StatColumn(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The value sits above its smaller label.
        Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
    }
}

@Composable
fun ColumnScope.ComparisonCardContent(diff: Int, title: String, current: String, previous: String) {
    Row(Modifier.fillMaxWidth().padding(12.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        // The weight makes the title take all the width the value and the arrow leave over.
        Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, modifier = Modifier.weight(1f))
        Text("$current / $previous", color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.width(8.dp))
        // Up in green, down in red, no change in grey.
        val (sign, color) = when {
            diff > 0 -> "↑$diff" to Color(0xFF4CAF50)
            diff < 0 -> "↓${-diff}" to Color(0xFFE53935)
            else -> "—" to MaterialTheme.colorScheme.onSurfaceVariant
        }
        Text(sign, color = color, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** A bar split into the primary and secondary shares of [totalCount] over the track colour. */
fun DrawScope.drawCounterProgress(primaryCount: Int, secondaryCount: Int, totalCount: Int, primaryColor: Color, secondaryColor: Color, trackColor: Color) {
    // The track is drawn first and covers the whole area, so it stays visible even when the total
    // is zero.
    drawRect(trackColor)
    // Stopping here avoids dividing by zero or a negative total.
    if (totalCount <= 0) return
    // Float width times an Int count, divided as a float: a width of 200 with 4 of 10 gives 80.
    val primaryWidth = size.width * primaryCount.coerceAtMost(totalCount) / totalCount
    // Secondary is capped at what primary leaves, so 4 primary and 8 secondary of 10 yields 0.6 of
    // the width, not 0.8.
    val secondaryWidth = size.width * secondaryCount.coerceAtMost(totalCount - primaryCount.coerceAtMost(totalCount)) / totalCount
    drawRect(primaryColor, size = Size(primaryWidth, size.height))
    // Secondary starts where primary ends, so the two never overlap.
    drawRect(secondaryColor, topLeft = Offset(primaryWidth, 0f), size = Size(secondaryWidth, size.height))
}

/** Draws the counter usage bar of a habit summary card: free uses green, paid uses blue. */
class CounterRingDrawer(private val usedBonus: Int, private val total: Int, private val usedPaid: Int, private val trackColor: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // usedBonus is drawn as the primary part and usedPaid as the secondary part, though the
        // constructor takes total between them.
        scope.drawCounterProgress(usedBonus, usedPaid, total, Color(0xFF4CAF50), Color(0xFF42A5F5), trackColor)
    }
}

/** A small value over label cell; [diff] against the previous period shows as ↑/↓. */
@Composable
fun miniStat(label: String, value: String, diff: Int, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // A zero difference shows no arrow at all, unlike ComparisonCardContent's dash.
            if (diff != 0) Text(if (diff > 0) " ↑$diff" else " ↓${-diff}", fontSize = 10.sp,
                color = if (diff > 0) Color(0xFF4CAF50) else Color(0xFFE53935))
        }
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
    }
}

/** Radar polygon of [values] (0..100), one axis every [angle] degrees starting straight up. */
fun DrawScope.drawRadarChart(labels: List<String>, values: List<Int>, color: Color, angle: Float) {
    // 70% of half the shorter side leaves a margin around the polygon.
    val radius = size.minDimension / 2f * 0.7f
    fun point(i: Int, fraction: Float): Offset {
        // Subtracting 90 degrees puts axis 0 straight up because screen y grows downward; with an
        // angle of 120, the three axes sit at -90, 30 and 150 degrees.
        val rad = Math.toRadians((angle * i - 90f).toDouble())
        return Offset(center.x + (kotlin.math.cos(rad) * radius * fraction).toFloat(), center.y + (kotlin.math.sin(rad) * radius * fraction).toFloat())
    }
    // Four grid rings at 25%, 50%, 75% and 100% of the radius, each with one corner per label.
    for (ring in 1..4) {
        val grid = Path()
        labels.indices.forEach { i -> point(i, ring / 4f).let { if (i == 0) grid.moveTo(it.x, it.y) else grid.lineTo(it.x, it.y) } }
        grid.close()
        drawPath(grid, Color.LightGray, style = Stroke(1f))
    }
    val shape = Path()
    labels.indices.forEach { i ->
        val p = point(i, (values.getOrNull(i) ?: 0).coerceIn(0, 100) / 100f)
        if (i == 0) shape.moveTo(p.x, p.y) else shape.lineTo(p.x, p.y)
    }
    shape.close()
    // The polygon is drawn twice, first as a translucent fill and then as a solid 2-pixel outline.
    drawPath(shape, color.copy(alpha = 0.3f))
    drawPath(shape, color, style = Stroke(2f))
}

/**
 * Month grids of check days: checked days green (darker for longer timed days), today outlined;
 * a tap on a day reports it to [onDateClick].
 */
@Composable
fun ColumnScope.HabitHeatMapContent(
    months: List<LocalDate>, weekStartDay: Int, weekEnd: DayOfWeek, dayLabels: List<String>, checkDates: Set<String>,
    durationByDate: Map<LocalDate, Int>, habit: Habit, today: LocalDate, onDateClick: ((LocalDate) -> Unit)?,
) {
    // The longest day in the data sets full shade for timed habits.
    val maxDuration = durationByDate.values.maxOrNull() ?: 0
    Column(Modifier.padding(12.dp)) {
        Row(Modifier.fillMaxWidth()) {
            dayLabels.forEach { Text(it, Modifier.weight(1f), fontSize = 11.sp, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
        months.forEach { month ->
            val first = month.withDayOfMonth(1)
            // Blank cells before the first day, by the week's start day.
            val lead = if (weekStartDay == 1) first.dayOfWeek.value - 1 else first.dayOfWeek.value % 7
            val cells = List(lead) { null } + (1..first.lengthOfMonth()).map { first.withDayOfMonth(it) }
            // Cells are split into weeks of seven, and the last week is padded with nulls so every
            // row has seven cells.
            cells.chunked(7).forEach { week ->
                Row(Modifier.fillMaxWidth()) {
                    (week + List(7 - week.size) { null }).forEach { date ->
                        Box(Modifier.weight(1f).aspectRatio(1f).padding(2.dp), contentAlignment = Alignment.Center) {
                            if (date != null) {
                                // Check dates are strings, so each day is compared through its ISO
                                // text form.
                                val checked = checkDates.contains(date.toString())
                                val duration = durationByDate[date] ?: 0
                                // Timed days shade from 0.4 to 1.0: 30 of a maximum 60 gives 0.4 +
                                // 0.3 = 0.7. A checked day with no duration still gets 0.4, and
                                // other types use full colour.
                                val alpha = if (habit.type == "timed" && maxDuration > 0) 0.4f + 0.6f * duration / maxDuration else 1f
                                Box(Modifier.fillMaxSize().clip(RoundedCornerShape(4.dp))
                                    .background(if (checked) Color(0xFF4CAF50).copy(alpha = alpha) else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
                                    .then(if (date == today) Modifier.border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp)) else Modifier)
                                    .clickable(enabled = onDateClick != null && !date.isAfter(today)) { onDateClick?.invoke(date) },
                                    contentAlignment = Alignment.Center) {
                                    // Checked days use white text; otherwise the week's last day
                                    // has its own colour and other days use the theme's muted
                                    // colour.
                                    Text("${date.dayOfMonth}", fontSize = 10.sp,
                                        color = if (checked) Color.White else if (date.dayOfWeek == weekEnd) Color(0xFF4A7FE8) else MaterialTheme.colorScheme.onSurfaceVariant)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
