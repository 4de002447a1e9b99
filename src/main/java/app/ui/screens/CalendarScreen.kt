package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.MoodRecord
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.util2.DateFormatUtils
import app.util2.LunarCalendar
import app.util2.navigateWithFrequency
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/** Calendar tab: swipeable month grid (events, todos, lunar, holidays) and the selected day's detail. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun calendarScreen(navController: NavHostController, viewModel: MainViewModel) {
    val today = LocalDate.now()
    val displayedMonth = remember { mutableStateOf(YearMonth.now()) }
    val selectedDate = remember { mutableStateOf(today) }
    // A long press on a day clears this and opens the day's action sheet.
    val selectionEnabled = remember { mutableStateOf(true) }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val dragState = rememberDraggableState { delta -> dragOffset.floatValue += delta }
    val events by viewModel.events
    val habits by viewModel.habits
    val checkDates by viewModel.habitCheckDates
    val weekStartDay by viewModel.weekStartDay
    LaunchedEffect(displayedMonth.value, events, habits, checkDates) { viewModel.loadCalendarMonth(displayedMonth.value) }
    Scaffold { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(12.dp)) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                TextButton(onClick = { displayedMonth.value = displayedMonth.value.minusMonths(1) }) { Text("‹") }
                Text("${displayedMonth.value.year}年${displayedMonth.value.monthValue}月", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Row {
                    TextButton(onClick = { displayedMonth.value = YearMonth.now(); selectedDate.value = today }) { Text("今天") }
                    TextButton(onClick = { displayedMonth.value = displayedMonth.value.plusMonths(1) }) { Text("›") }
                }
            }
            Row(Modifier.fillMaxWidth()) {
                DateFormatUtils.getWeekdayLabels(weekStartDay).forEach {
                    Text(it, Modifier.weight(1f), fontSize = 12.sp, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            AnimatedContent(targetState = displayedMonth.value, label = "month") { month ->
                val first = month.atDay(1)
                val lead = if (weekStartDay == 1) first.dayOfWeek.value - 1 else first.dayOfWeek.value % 7
                val monthDays = List(lead) { null } + (1..month.lengthOfMonth()).toList()
                MonthGridContent(this, month, 56.dp, (monthDays.size + 6) / 7, dragState, 600f, dragOffset, displayedMonth,
                    selectedDate, monthDays, today, viewModel.calendarData, selectionEnabled)
            }
            Spacer(Modifier.height(12.dp))
            CalendarDayDetailCard(selectedDate.value, viewModel.calendarData.value, navController, viewModel) { selectedDate.value = today }
        }
    }
    if (!selectionEnabled.value) ModalBottomSheet(onDismissRequest = { selectionEnabled.value = true }) {
        ScreenContent(selectedDate.value, viewModel, navController,
            onFirst = { selectionEnabled.value = true; viewModel.setPreselectedDate(selectedDate.value); navController.navigateWithFrequency("add_event") {} },
            onSecond = DateSelectAction(viewModel, selectedDate.value, navController) { selectionEnabled.value = true })
    }
}

/** The selected day's events, habits, todos and mood; [onBack] returns to today. */
@Composable
fun CalendarDayDetailCard(date: LocalDate, dayData: Map<LocalDate, MainViewModel.CalendarDayData>, navController: NavController, viewModel: MainViewModel, onBack: () -> Unit) {
    val data = dayData[date]
    val moods = viewModel._moodRecords.value.filter { it.date == date }
    Card(Modifier.fillMaxWidth()) {
        val lunar = LunarCalendar.toLunar(date)
        val title = listOfNotNull(LunarCalendar.formatLunarDate(lunar.year, lunar.month, lunar.day, lunar.leap), data?.holidayName, data?.solarTerm).joinToString(" · ")
        CalendarDayDetailContent(date, title, data?.events ?: emptyList(), moods.size, viewModel.isLoggedIn, viewModel,
            moods.firstOrNull() ?: MoodRecord(mood = "", date = date), { navController.navigateWithFrequency("checkin") {} }, navController)
        if (date != LocalDate.now()) TextButton(onClick = onBack, modifier = Modifier.padding(horizontal = 8.dp)) { Text("回到今天") }
    }
}

@Composable
fun DateHeaderSection(date: LocalDate, title: String) {
    Row(verticalAlignment = Alignment.Bottom) {
        Text("${date.monthValue}月${date.dayOfMonth}日 ${date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.CHINA)}", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text("  $title", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    Spacer(Modifier.height(8.dp))
}

@Composable
fun EventsSection(events: List<Event>, navController: NavController, userLoggedIn: Boolean, viewModel: MainViewModel) {
    events.forEach { event ->
        Text("${event.iconEmoji} ${event.title}", fontSize = 14.sp, modifier = Modifier.fillMaxWidth()
            .clickable { navController.navigateWithFrequency("event_detail/${event.id}") {} }.padding(vertical = 4.dp))
    }
}

@Composable
fun habitsSection(date: LocalDate, viewModel: MainViewModel, onGoChecklist: () -> Unit) {
    val checked = viewModel.calendarData.value[date]?.checkedHabits ?: emptyList()
    if (checked.isEmpty() && viewModel.habits.value.isEmpty()) return
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Text("打卡 ${checked.size}/${viewModel.habits.value.size}  " + checked.joinToString(" ") { it.icon + it.name }, fontSize = 13.sp, modifier = Modifier.weight(1f))
        if (date == LocalDate.now()) TextButton(onClick = onGoChecklist) { Text("去打卡") }
    }
}

@Composable
fun todosSection(date: LocalDate, viewModel: MainViewModel, onGoChecklist: () -> Unit) {
    val todos = viewModel.calendarData.value[date]?.todos ?: emptyList()
    todos.forEach { todo ->
        Text((if (todo.isCompleted) "☑ " else "☐ ") + todo.title, fontSize = 13.sp, modifier = Modifier.padding(vertical = 2.dp))
    }
}

@Composable
fun moodSection(moodRecord: MoodRecord, moodCount: Int, date: LocalDate, navController: NavController) {
    if (moodCount == 0) return
    Text("${moodRecord.mood} ${moodRecord.note}".trim() + if (moodCount > 1) "（共${moodCount}条）" else "", fontSize = 13.sp,
        modifier = Modifier.fillMaxWidth().clickable { navController.navigateWithFrequency("mood_record") {} }.padding(vertical = 4.dp))
}

/** Actions for a long-pressed day: add a countdown or a todo. */
@Composable
fun CalendarActionSheet(date: LocalDate, viewModel: MainViewModel, navigator: NavController, onFirst: () -> Unit, onSecond: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        Text("${date.year}年${date.monthValue}月${date.dayOfMonth}日", fontSize = 16.sp, fontWeight = FontWeight.Medium)
        TextButton(onClick = onFirst) { Text("添加倒数日") }
        TextButton(onClick = onSecond) { Text("添加待办") }
        Spacer(Modifier.height(24.dp))
    }
}
