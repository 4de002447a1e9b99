package app.ui.screens

import androidx.navigation.NavController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens.moodDonutChart
import app.ui.screens.moodTrendChart
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate
import java.time.YearMonth

/**
 * Data analysis (route data_analysis): event counts, the coming week, categories and the months
 * ahead, check-ins, todos, achievements, mood shares and the last week's mood.
 */
@Composable
fun dataAnalysisScreen(navController: NavController, viewModel: MainViewModel) {
    val events by viewModel.events
    val moods by viewModel.moodRecords.collectAsState()
    val categories by viewModel.categories
    val habits by viewModel.habits
    val checkDates by viewModel.habitCheckDates
    val todos by viewModel.todos
    // ISO form (yyyy-MM-dd), matched by string equality against the stored check-in dates, so only
    // entries in exactly this form count as today.
    val today = LocalDate.now().toString()
    // Ids of habits checked in today; a habit missing from the map counts as unchecked, because
    // the null-safe contains yields null, not true.
    val checkedIds = habits.filter { checkDates[it.id]?.contains(today) == true }.map { it.id }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        AnalysisSection("事件") {
            // Archived and in-progress events split the list between them, so in-progress is size
            // minus archived.
            val archived = events.count { it.isArchived }
            Text(
                "共 ${events.size} 个事件 · 进行中 ${events.size - archived} · 已归档 $archived",
                modifier = Modifier.padding(16.dp),
                fontSize = 14.sp,
            )
        }
        AnalysisSection("近7天") { EventHabitTodoContent(events, habits, viewModel, todos, 0)() }
        AnalysisSection("分类分布") { EventListContent2(categories, events) }
        AnalysisSection("未来12个月") { EventListContentLambda(events)() }
        // The check-in block is built by hand rather than through AnalysisSection: the habit list
        // sits outside any card, and only the HabitListRenderer output is carded.
        Spacer(Modifier.height(8.dp))
        RecomposeWithLabel("打卡统计", 0)()
        HabitListComposable(habits, checkedIds, viewModel)()
        Card(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Column(Modifier.padding(12.dp)) { HabitListRenderer(viewModel, habits, 0).invoke() }
        }
        AnalysisSection("待办统计") { TodoListContent(todos) }
        Spacer(Modifier.height(8.dp))
        RecomposeWithLabel("成就墙", 0)()
        MainViewModelContent2(0, viewModel)()
        AnalysisSection("心情分布") { moodDonutChart(moods) }
        AnalysisSection("最近7天心情") { moodTrendChart(moods) }
    }
}

/**
 * Each section is an 8 dp gap, then RecomposeWithLabel with the title, then the content inside a
 * full-width card.
 */
@Composable
private fun AnalysisSection(title: String, content: @Composable () -> Unit) {
    Spacer(Modifier.height(8.dp))
    RecomposeWithLabel(title, 0)()
    Card(modifier = Modifier.fillMaxWidth()) { content() }
}

/** The next seven days: events that fall in them, check-ins of the last seven days, todos due. */
@Composable
fun rightBarContent(events: List<Event>, habits: List<Habit>, viewModel: MainViewModel, todos: List<TodoEntity>) {
    val today = LocalDate.now()
    // Today and the six days before it, as ISO strings: seven keys in all.
    val lastWeek = (0L..6L).map { today.minusDays(it).toString() }.toSet()
    val checkDates = viewModel.habitCheckDates.value
    // Counts unarchived events whose remaining days, as the view model computes them, fall in 0..7
    // inclusive.
    val soonEvents = events.count { !it.isArchived && viewModel.getRemainingDaysNumber(it) in 0L..7L }
    // Sums the matches over all habits; a habit with no entry in the map adds zero.
    val weekCheckIns = habits.sumOf { h -> checkDates[h.id].orEmpty().count { it in lastWeek } }
    val dueTodos = todos.count { t ->
        !t.isCompleted && t.dueDate?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            ?.let { !it.isBefore(today) && !it.isAfter(today.plusDays(7)) } == true
    }
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        statItem("$soonEvents", "7天内的日子")
        statItem("$weekCheckIns", "近7天打卡")
        statItem("$dueTodos", "7天内到期待办")
    }
}

/** Events per category (uncategorised last), as a share of all events. */
@Composable
fun categoryDistribution(categories: List<Category>, events: List<Event>) {
    // Returning early on an empty list keeps the progress division below from dividing by zero.
    if (events.isEmpty()) { emptyPlaceholder("暂无事件"); return }
    val known = categories.map { it.id }.toSet()
    // An event whose categoryId matches no listed category lands in the uncategorised row, which
    // is appended last.
    val rows = categories.map { "${it.icon} ${it.name}" to events.count { e -> e.categoryId == it.id } } +
        ("未分类" to events.count { it.categoryId !in known })
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Rows with zero events are hidden.
        rows.filter { it.second > 0 }.forEach { (name, count) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(name, Modifier.width(96.dp), fontSize = 13.sp)
                // The bar shows the share of all events: 3 of 12 gives 0.25.
                LinearProgressIndicator(progress = { count.toFloat() / events.size }, modifier = Modifier.weight(1f))
                Text("$count", Modifier.padding(start = 8.dp), fontSize = 13.sp)
            }
        }
    }
}

/** The twelve months from this one, each marked when an event's date falls in it. */
@Composable
fun eventTimeline(events: List<Event>) {
    // Twelve yyyy-MM keys, this month first; YearMonth.toString pads the month, so take(7) of an
    // ISO targetDate matches one of them.
    val months = (0L..11L).map { YearMonth.now().plusMonths(it).toString() }
    // Events outside the window are dropped; groupBy orders months by their first event in the
    // list, not by calendar order.
    val byMonth = events.filter { it.targetDate.take(7) in months }.groupBy { it.targetDate.take(7) }
    Column { EventTimelineContent(events, ArrayList(months), LinkedHashMap(byMonth))(this) }
}

/** Todo counts (all, done, open, overdue) and the share done. */
@Composable
fun todoStats(todos: List<TodoEntity>) {
    val today = LocalDate.now().toString()
    val done = todos.count { it.isCompleted }
    val overdue = todos.count { !it.isCompleted && it.dueDate != null && it.dueDate < today }
    Column(Modifier.padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            statItem("${todos.size}", "全部")
            statItem("$done", "已完成")
            statItem("${todos.size - done}", "未完成")
            statItem("$overdue", "已逾期")
        }
        if (todos.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            LinearProgressIndicator(progress = { done.toFloat() / todos.size }, modifier = Modifier.fillMaxWidth())
            // Integer division truncates: 2 done of 3 shows 66%.
            Text("完成率 ${done * 100 / todos.size}%", Modifier.padding(top = 6.dp), fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/**
 * Milestones reached: the longest check-in run (7, 30, 100 days), check-ins, done todos, mood
 * records and events (1, 10, 50, 100, 500).
 */
@Composable
fun achievementWall(viewModel: MainViewModel) {
    val habits = viewModel.habits.value
    val checkDates = viewModel.habitCheckDates.value
    // Longest streak across all habits; with no habits, maxOfOrNull gives null and the value falls
    // back to 0.
    val longest = habits.maxOfOrNull { viewModel.calculateLongestStreak(checkDates[it.id].orEmpty()) } ?: 0
    val counts = listOf(1, 10, 50, 100, 500)
    // Each entry keeps the highest threshold reached, using lastOrNull on an ascending list: a
    // 45-day streak yields 30 and 120 total checks yield 100. Missing the first threshold gives
    // null, which listOfNotNull drops.
    val labels = listOfNotNull(
        listOf(7, 30, 100).lastOrNull { longest >= it }?.let { "连续打卡${it}天" },
        counts.lastOrNull { habits.sumOf { h -> h.totalChecks } >= it }?.let { "累计打卡${it}次" },
        counts.lastOrNull { viewModel.todos.value.count { t -> t.isCompleted } >= it }?.let { "完成${it}个待办" },
        counts.lastOrNull { viewModel.moodRecords.value.size >= it }?.let { "记录${it}次心情" },
        counts.lastOrNull { viewModel.events.value.size >= it }?.let { "记录${it}个日子" },
    )
    // The placeholder card appears for an empty list; the column below then renders nothing.
    if (labels.isEmpty()) Card(Modifier.fillMaxWidth()) { emptyPlaceholder("还没有成就") }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        labels.forEach { label -> Card(Modifier.fillMaxWidth()) { AchievementLabelContent(label)(this) } }
    }
}
