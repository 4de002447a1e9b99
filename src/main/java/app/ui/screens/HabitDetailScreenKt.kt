package app.ui.screens

import androidx.compose.foundation.Canvas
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
import app.ui.util.weekDayLabels
import com.norrano.zltx.model.CheckInRecord
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import navigation.NavController

@Composable
fun HabitDetailScreen(habitId: Long, navController: NavController, viewModel: MainViewModel) {
    val habits by viewModel.habits
    val allRecords by viewModel.checkInRecords
    val habit = habits.find { it.id == habitId }
    val habitRecords = remember(habitId, allRecords) { viewModel.getRecordsForHabit(habitId) }
    val encouragementText = remember(habitId) { viewModel.getEncouragement(habitId) }
    var showCatchUpDialog by remember { mutableStateOf(false) }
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
    val weekDuration = if (habit.type == "timed") viewModel.getWeekTotalDuration(habitId) / 60 else 0
    val prevWeekDuration = if (habit.type == "timed") viewModel.getPreviousWeekTotalDuration(habitId) / 60 else 0
    val monthDuration = if (habit.type == "timed") viewModel.getMonthTotalDuration(habitId) / 60 else 0
    val prevMonthDuration = if (habit.type == "timed") viewModel.getPreviousMonthTotalDuration(habitId) / 60 else 0
    Scaffold { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
                HabitDetailCardContent(habit, habitRecords, viewModel, habitId, weekDuration)
            }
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
                var monthOffset by remember { mutableStateOf(0) }
                val selectedDate = remember { mutableStateOf<LocalDate?>(null) }
                val currentMonth = today.plusMonths(monthOffset.toLong())
                val firstOfMonth = currentMonth.withDayOfMonth(1)
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Text("", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TextButton({ monthOffset--; selectedDate.value = null }, contentPadding = PaddingValues(horizontal = 4.dp)) {}
                        // Week number follows the clicked day, else today in the current month, else the month's first day
                        val weekRef = selectedDate.value ?: if (monthOffset == 0) today else firstOfMonth
                        Text("${firstOfMonth.year}${firstOfMonth.monthValue}${viewModel.getISOWeekOfYear(weekRef)}",
                            modifier = Modifier.padding(horizontal = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                        TextButton({ monthOffset++; selectedDate.value = null },
                            contentPadding = PaddingValues(horizontal = 4.dp)) {}
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                HabitHeatMap(habitId, viewModel, habit, firstOfMonth) { clickedDate -> selectedDate.value = clickedDate }
            }
            if (habit.type != "counter") {
                Spacer(Modifier.height(16.dp))
                Text("", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.height(8.dp))
                ComparisonCard("", "$weekCount", "$lastWeekCount", weekCount - lastWeekCount)
                if (habit.type == "timed") {
                    Spacer(Modifier.height(6.dp)); ComparisonCard("", "$weekDuration", "$prevWeekDuration", weekDuration - prevWeekDuration)
                    Spacer(Modifier.height(6.dp))
                    val avgW = if (weekCount > 0) weekDuration / weekCount else 0
                    val avgP = if (lastWeekCount > 0) prevWeekDuration / lastWeekCount else 0
                    ComparisonCard("", "$avgW", "$avgP", avgW - avgP)
                }
                if (habit.type == "savings") {
                    Spacer(Modifier.height(6.dp))
                    val thisWeekIncome = viewModel.getWeekIncome(habitId)
                    val lastWeekIncome = viewModel.getPreviousWeekIncome(habitId)
                    ComparisonCard("", "$thisWeekIncome", "$lastWeekIncome", (thisWeekIncome - lastWeekIncome).toInt())
                }
            }
            if (habit.type != "counter") {
                Spacer(Modifier.height(16.dp))
                Text("", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.height(8.dp))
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
                val counterSpeed = viewModel.getCounterAvgInterval(habitId)
                val counterTrend = viewModel.getCounterTrend(habitId)
                val expectCompletionDate = viewModel.getCounterEstimatedFinishDate(habit)
                if (counterSpeed != null) {
                    Text("", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(8.dp))
                    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
                        HabitDetailStatsContent(counterTrend, expectCompletionDate, counterSpeed)
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text("", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                TextButton({ showCatchUpDialog = true }) {}
            }
            Spacer(Modifier.height(8.dp))
            if (habitRecords.isEmpty()) {
                Text("还没有打卡记录", modifier = Modifier.padding(vertical = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f), fontSize = 14.sp)
            } else {
                habitRecords.take(30).forEachIndexed { idx, record ->
                    val remaining = viewModel.getCounterRemainingCount(habit)
                    val total = viewModel.getCounterTotalCount(habit)
                    val checkNo = remaining + idx
                    // Checks still counted at this record, and the amount left after them
                    val used = Math.max(0, (habit.totalChecks - idx).coerceAtLeast(0) - habit.bonusCount)
                    val budget = if (habit.unitPrice > 0) (habit.totalAmount / habit.unitPrice).toInt() else 0
                    val leftAmt = Math.max(0, budget - used).toDouble() * habit.unitPrice
                    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp), shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
                        HabitRecordRow(record, habit, checkNo, total, leftAmt)
                    }
                }
            }
        }
    }
    if (showCatchUpDialog) {
        var catchUpDate by remember { mutableStateOf(LocalDate.now().minusDays(1)) }
        var duration by remember { mutableStateOf("") }; var quantity by remember { mutableStateOf("") }
        var income by remember { mutableStateOf("") }; var remark by remember { mutableStateOf("") }
        val close = { showCatchUpDialog = false }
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
                    Text(catchUpDate.toString(), fontSize = 16.sp, fontWeight = FontWeight.Medium, modifier = Modifier.width(140.dp), textAlign = TextAlign.Center)
                    IconButton({ catchUpDate = catchUpDate.plusDays(1) }) {}
                }
                Spacer(Modifier.height(8.dp))
                if (habit.type == "timed") OutlinedTextField(duration, { duration = it.filter { c -> c.isDigit() } }, singleLine = true, modifier = Modifier.fillMaxWidth(), label = { Text("") })
                if (habit.type == "savings") {
                    Spacer(Modifier.height(8.dp))
                    OutlinedTextField(income, { income = it.filter { c -> c.isDigit() || c == '.' } }, singleLine = true,
                        modifier = Modifier.fillMaxWidth(), label = { Text("") })
                }
                if (habit.type == "simple" && habit.targetQuantity > 0) {
                    Spacer(Modifier.height(8.dp))
                    OutlinedTextField(quantity, { quantity = it.filter { c -> c.isDigit() } }, singleLine = true, modifier = Modifier.fillMaxWidth(), label = { QuantityFieldLabel(habit) })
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
        ComparisonCardContent(diff, title, current, previous)
    }
}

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
    val habitCheckDates by viewModel.habitCheckDates
    val checkDates = habitCheckDates[habitId] ?: emptySet()
    // Total duration per day
    val durationByDate = viewModel.getRecordsForHabit(habitId)
        .groupBy { it.date }
        .mapValues { (_, dayRecords) -> dayRecords.sumOf { it.duration } }
    val maxDuration = durationByDate.values.maxOrNull() ?: 0
    val months = listOf(month)
    val weekStartDay by viewModel.weekStartDay
    val weekEnd = if (weekStartDay == 1) DayOfWeek.SUNDAY else DayOfWeek.SATURDAY
    val dayLabels = weekDayLabels(weekStartDay)
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
        HabitHeatMapContent(months, weekStartDay, weekEnd, dayLabels, checkDates, durationByDate, habit, today, onDateClick)
    }
}

@Composable
fun HabitRadarChart(habitId: Long, viewModel: MainViewModel, habit: Habit) {
    val records by viewModel.checkInRecords
    val checkDates by viewModel.habitCheckDates
    val radarData = remember(habitId, records, checkDates) { viewModel.getRadarData(habitId) }
    val labels = listOf("", "", "")
    val accentColor = when (habit.type) {
        "timed" -> Color(0xFF4CAF50)
        "savings" -> Color(0xFFFFA726)
        else -> Color(0xFF4A90D9)
    }
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
        HabitRadarChartContent(radarData, labels, accentColor, viewModel)
    }
}

@Composable
fun StatColumn(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
    }
}
