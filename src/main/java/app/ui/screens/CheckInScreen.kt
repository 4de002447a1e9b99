/*
 * Builds the habit check-in tab. CheckInScreen reads the habit list and a map from habit id to
 * checked date strings, and works out which habits carry today's date. It then lays out stats, an
 * optional message, one HabitCard per habit, and, behind view-model switches, a summary and a
 * simple to-do list. HabitCard keeps per-card timer and dialog state and opens a different sheet
 * or dialog for each habit type. HabitFormDialog adds or edits a habit, and the remaining
 * functions draw the stats, calendar grid and legend.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.PopUpToBuilder
import app.util2.DateFormatUtils
import java.time.YearMonth
import kotlinx.coroutines.delay

/** Check-in tab: today's stats, one card per habit, the month calendar and the daily list. */
@Composable
fun CheckInScreen(navController: NavHostController, viewModel: MainViewModel) {
    val habits by viewModel.habits
    val checkDates by viewModel.habitCheckDates
    // LocalDate.toString gives the ISO year-month-day form, which is what the sets in checkDates
    // are matched against.
    val today = LocalDate.now().toString()
    // A habit counts as done today only when its date set contains today's string. A habit with no
    // entry gives null, which isn't true, so it is left out.
    val checkedIds = habits.filter { checkDates[it.id]?.contains(today) == true }.map { it.id }
    var showAdd by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<Habit?>(null) }
    var encouragement by remember { mutableStateOf("") }
    Scaffold(floatingActionButton = {
        FloatingActionButton(onClick = { showAdd = true }) { Icon(Icons.Filled.Add, contentDescription = "添加习惯") }
    }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // checkedIds is passed as the log list, so its size is the number of habits done
            // today.
            item { checkInStats(habits, checkedIds, viewModel) }
            // The message card appears only after a card action has set a non-blank text.
            if (encouragement.isNotBlank()) item {
                Card(Modifier.fillMaxWidth()) { HabitNameText(title = encouragement) }
            }
            // onEdit runs the check-in action and then shows the view model's encouragement for
            // that habit. onToggle opens the form dialog for this habit by setting editing, and
            // onRename replaces the message text.
            items(habits, key = { it.id }) { habit ->
                // A counter habit can be used several times a day, so it is never shown as done.
                HabitCard(habit, habit.type != "counter" && habit.id in checkedIds, viewModel, navController,
                    onEdit = { CheckInHabitAction(viewModel, habit)(); encouragement = viewModel.getEncouragement(habit.id) },
                    onDelete = { viewModel.deleteHabit(habit.id) },
                    onToggle = { editing = habit },
                    onRename = { encouragement = it })
            }
            if (viewModel.showCheckinCalendar.value) item {
                Card(Modifier.fillMaxWidth()) { CheckInSummaryContent(viewModel, habits, LocalDate.now(), checkedIds.size, habits.size)(this) }
            }
            if (viewModel.showSimpleTodo.value) item { SimpleTodoInput(viewModel) }
            if (viewModel.showSimpleTodo.value) items(viewModel.simpleTodos.value, key = { "todo${it.id}" }) { todo ->
                SimpleTodoCard(todo, viewModel)
            }
        }
    }
    // Both dialogs leave composition on dismiss, so their remembered fields are rebuilt from the
    // habit the next time they open.
    if (showAdd) HabitFormDialog(null, viewModel) { showAdd = false }
    editing?.let { habit -> HabitFormDialog(habit, viewModel) { editing = null } }
}

/** Add (habit null, with the two presets) or edit a habit's name, icon, type and targets. */
@Composable
private fun HabitFormDialog(habit: Habit?, viewModel: MainViewModel, onDismiss: () -> Unit) {
    // Fields are seeded once, as text, from the habit, or from defaults when adding. They are
    // parsed back only on save.
    val name = remember { mutableStateOf(habit?.name ?: "") }
    var icon by remember { mutableStateOf(habit?.icon ?: "✅") }
    var type by remember { mutableStateOf(habit?.type ?: "simple") }
    // A timed habit shows its target minutes. Any other type shows its target quantity when above
    // zero, or else an empty field. E.g. targetDuration 30 on a timed habit gives "30", and
    // targetQuantity 2.5 on a simple one gives "2.5".
    var target by remember { mutableStateOf(habit?.let { if (it.type == "timed") "${it.targetDuration}" else if (it.targetQuantity > 0) "${it.targetQuantity}" else "" } ?: "") }
    var unit by remember { mutableStateOf(habit?.quantityUnit ?: "") }
    // Zero or negative stored amounts show as an empty field, not as 0; the same applies to price
    // and bonus below.
    var amount by remember { mutableStateOf(habit?.totalAmount?.takeIf { it > 0 }?.toString() ?: "") }
    var price by remember { mutableStateOf(habit?.unitPrice?.takeIf { it > 0 }?.toString() ?: "") }
    var bonus by remember { mutableStateOf(habit?.bonusCount?.takeIf { it > 0 }?.toString() ?: "") }
    AlertDialog(onDismissRequest = onDismiss,
        title = { Text(if (habit == null) "添加习惯" else "编辑习惯") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The two preset buttons appear only when adding. Each runs its own add action and
                // closes the dialog without reading the form.
                if (habit == null) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { AddHabitAction2(viewModel)(); onDismiss() }) { Text("🌅 早起") }
                    TextButton(onClick = { AddReadingHabitAction(viewModel)(); onDismiss() }) { Text("📚 阅读") }
                }
                HabitTextFieldContent(name)
                OutlinedTextField(icon, { icon = it }, Modifier.fillMaxWidth(), label = { Text("图标") }, singleLine = true)
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The first value of each pair is the type key saved with the habit, and the
                    // chip that sets it also picks which extra fields appear below.
                    listOf("simple" to "普通", "timed" to "计时", "savings" to "存钱", "counter" to "计次").forEach { (key, label) ->
                        FilterChip(selected = type == key, onClick = { type = key }, label = { Text(label, fontSize = 12.sp) })
                    }
                }
                // savings has no branch, so it shows no extra fields. Text typed under another
                // type stays in state when the type is switched.
                when (type) {
                    "timed" -> OutlinedTextField(target, { target = it.filter { c -> c.isDigit() } }, Modifier.fillMaxWidth(), label = { Text("目标时长（分钟）") }, singleLine = true)
                    "simple" -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedTextField(target, { target = it.filter { c -> c.isDigit() || c == '.' } }, Modifier.weight(1f), label = { Text("目标数量") }, singleLine = true)
                        OutlinedTextField(unit, { unit = it }, Modifier.weight(1f), label = { Text("单位") }, singleLine = true)
                    }
                    "counter" -> {
                        OutlinedTextField(amount, { amount = it.filter { c -> c.isDigit() || c == '.' } }, Modifier.fillMaxWidth(), label = { Text("充值金额") }, singleLine = true)
                        OutlinedTextField(price, { price = it.filter { c -> c.isDigit() || c == '.' } }, Modifier.fillMaxWidth(), label = { Text("单价") }, singleLine = true)
                        OutlinedTextField(bonus, { bonus = it.filter { c -> c.isDigit() } }, Modifier.fillMaxWidth(), label = { Text("赠送次数") }, singleLine = true)
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                if (name.value.isNotBlank()) {
                    // Only a timed habit keeps a duration and only a simple habit keeps a
                    // quantity. A counter habit, for example, saves duration 0 and quantity 0.0
                    // whatever the target field holds.
                    val duration = if (type == "timed") target.toIntOrNull() ?: 0 else 0
                    val quantity = if (type == "simple") target.toDoubleOrNull() ?: 0.0 else 0.0
                    if (habit == null) {
                        // Amount, price and bonus are parsed for every type, not only counter, and
                        // empty or unparsable text becomes 0.
                        viewModel.addHabit(name.value.trim(), icon, "", type, duration, quantity, unit,
                            amount.toDoubleOrNull() ?: 0.0, price.toDoubleOrNull() ?: 0.0, bonus.toIntOrNull() ?: 0)
                    } else {
                        // copy keeps every field not listed, such as the id and streak.
                        viewModel.updateHabit(habit.copy(name = name.value.trim(), icon = icon, type = type, targetDuration = duration,
                            targetQuantity = quantity, quantityUnit = unit, totalAmount = amount.toDoubleOrNull() ?: 0.0,
                            unitPrice = price.toDoubleOrNull() ?: 0.0, bonusCount = bonus.toIntOrNull() ?: 0))
                    }
                    // The dialog closes only after a save. With a blank name the button does
                    // nothing and the dialog stays open.
                    onDismiss()
                }
            }) { Text("保存") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } })
}

/**
 * One habit: the card body (HabitCardContent) with its per-type check-in sheets and dialogs, the
 * timer of a timed habit, and a long-press menu; a tap opens the habit's detail.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun HabitCard(
    habit: Habit,
    checked: Boolean,
    viewModel: MainViewModel,
    navController: NavController,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onToggle: () -> Unit,
    onRename: (String) -> Unit
) {
    // Seconds shown by the card are copied from the view model's timer on each tick; the card
    // doesn't count time itself.
    val elapsedSeconds = remember { mutableStateOf(0) }
    val isTimerRunning = remember { mutableStateOf(false) }
    val showTimedDialog = remember { mutableStateOf(false) }
    val showSavingsDialog = remember { mutableStateOf(false) }
    val showCounterDialog = remember { mutableStateOf(false) }
    val showSimpleDialog = remember { mutableStateOf(false) }
    val showStopDialog = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    val quantity = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    // Holds the running flag from the previous effect run, so the stop dialog opens only on a
    // change from running to stopped and not on first composition.
    val wasTimerRunning = remember { mutableStateOf(false) }
    // The card's stop button only clears isTimerRunning; the stop is then confirmed here.
    LaunchedEffect(isTimerRunning.value) {
        // The effect restarts on each change of the flag. The dialog needs the old value true, the
        // new value false, and a timer duration still present in the view model.
        if (!isTimerRunning.value && wasTimerRunning.value && viewModel.currentTimerDuration != null) showStopDialog.value = true
        // Stored after the check, so the comparison above always sees the previous run's value.
        wasTimerRunning.value = isTimerRunning.value
        // The loop reads the state on each pass. A change of the flag cancels the effect at delay
        // and starts it again, so one loop at most runs per card.
        while (isTimerRunning.value) {
            elapsedSeconds.value = viewModel.currentTimerDuration ?: 0
            delay(1000)
        }
    }
    // Timed shows target minutes only when above 0, savings shows the getTotalIncome total,
    // counter shows the remaining count, and any other type shows streak and total checks.
    val subtitle = when (habit.type) {
        "timed" -> if (habit.targetDuration > 0) "目标 ${habit.targetDuration} 分钟 · 连续 ${habit.streak} 天" else "连续 ${habit.streak} 天"
        "savings" -> "累计存入 ${viewModel.getTotalIncome(habit.id)} 元"
        "counter" -> "剩余 ${viewModel.getCounterRemainingCount(habit)} 次"
        else -> "连续 ${habit.streak} 天 · 共 ${habit.totalChecks} 天"
    }
    // A tap opens the habit's detail through HabitDetailNavAction, and a long press only sets
    // menuExpanded, which is passed to HabitCardContent.
    Card(Modifier.fillMaxWidth().combinedClickable(onClick = HabitDetailNavAction(navController, habit), onLongClick = { menuExpanded.value = true })) {
        // HabitCardContent gets the state holders, not their values, so a button inside it can set
        // isTimerRunning or a show flag and this function reacts.
        with(HabitCardContent(checked, isTimerRunning.value, viewModel, habit, subtitle, elapsedSeconds, isTimerRunning, !checked,
            showTimedDialog, showSavingsDialog, showCounterDialog, showSimpleDialog, onEdit, onRename, menuExpanded, onToggle, onDelete)) { Content() }
    }
    if (showTimedDialog.value) ModalBottomSheet(onDismissRequest = { showTimedDialog.value = false }) {
        HabitEditSheetContent(habit, showTimedDialog, viewModel, onRename)
        // Setting isTimerRunning after the action restarts the effect above, which then copies the
        // view model's duration each second.
        TextButton(onClick = { HabitTimerAction(false, viewModel, habit)(); isTimerRunning.value = true; showTimedDialog.value = false },
            modifier = Modifier.padding(horizontal = 24.dp)) { Text("开始计时") }
        Spacer(Modifier.height(24.dp))
    }
    if (showSavingsDialog.value) ModalBottomSheet(onDismissRequest = { showSavingsDialog.value = false }) {
        HabitBottomSheetContent(showSavingsDialog, habit, viewModel, onRename)(this)
    }
    if (showCounterDialog.value) ModalBottomSheet(onDismissRequest = { showCounterDialog.value = false }) {
        val total = viewModel.getCounterTotalCount(habit)
        val consumed = viewModel.getCounterConsumedCount(habit.id)
        // Remaining is total minus consumed, and the used percentage is guarded against a zero
        // total. E.g. total 10 and consumed 3 give 7 remaining and 30.0, while total 0 gives 0.0.
        HabitCardSheet(habit, total - consumed, consumed, total, viewModel.getCounterRemainingBonus(habit), viewModel.getCounterRemainingPaid(habit),
            if (total > 0) consumed * 100.0 / total else 0.0, showCounterDialog, viewModel)
    }
    // The quantity and note holders are shared by the dialog's content and its confirm button,
    // which reads what was typed.
    if (showSimpleDialog.value) AlertDialog(onDismissRequest = { showSimpleDialog.value = false },
        title = { Text(habit.name) },
        text = { HabitCardContent2(habit, quantity, note)() },
        confirmButton = { HabitCardButtonContent(habit, viewModel, onRename, quantity, note, showSimpleDialog)() },
        dismissButton = { HabitCardButton(showSimpleDialog) })
    // Dismissing resumes the timer and sets the flag true again. wasTimerRunning is false at that
    // point, so the restarted effect ticks again without reopening this dialog. The title uses
    // integer division, e.g. 125 seconds shows as 2 minutes.
    if (showStopDialog.value) AlertDialog(onDismissRequest = { viewModel.resumeTimer(); isTimerRunning.value = true; showStopDialog.value = false },
        title = { Text("结束计时 ${elapsedSeconds.value / 60} 分钟") },
        text = { OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth(), label = { Text("备注") }, singleLine = true) },
        confirmButton = { HabitCardButton2(viewModel, onRename, habit, note, showStopDialog)() },
        dismissButton = { TextButton(onClick = { viewModel.cancelTimer(); showStopDialog.value = false }) { Text("放弃") } })
}

/** Today's done count, total checks and best streak, and this week's check-in bars. */
@Composable
fun checkInStats(habits: List<Habit>, habitLogs: List<Long>, viewModel: MainViewModel) {
    Card(Modifier.fillMaxWidth()) {
        // habitLogs.size becomes the done count. maxByOrNull gives null with no habits, and the
        // first of several habits tied on the highest streak.
        with(CheckInStatsColumn(habitLogs.size, habits, habits.sumOf { it.totalChecks }, habits.maxByOrNull { it.streak }, viewModel, LocalDate.now())) { invoke() }
    }
}

/**
 * Shows a centred value over its label; the RowScope receiver means it can only be called inside a
 * Row.
 */
@Composable
fun RowScope.statItem(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
    }
}

@Composable
fun habitStreakCard(habit: Habit, hvm: MainViewModel) {
    Card(Modifier.fillMaxWidth()) { HabitStreakCardContent(hvm, habit) }
}

/** This month's days coloured by how many habits were checked: none, some, all; today outlined. */
@Composable
fun drawCheckInCalendar(viewModel: MainViewModel, habits: List<Habit>) {
    // The grid always shows the current month and today. The done counts come from the view
    // model's date map, not from the caller.
    val month = YearMonth.now()
    val today = LocalDate.now()
    val weekStartDay = viewModel.weekStartDay.value
    val checkDates = viewModel.habitCheckDates.value
    Column {
        Row(Modifier.fillMaxWidth()) {
            DateFormatUtils.getWeekdayLabels(weekStartDay).forEach {
                Text(it, Modifier.weight(1f), fontSize = 11.sp, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        // Cells are the leading nulls followed by each day of the month, chunked by 7. The last
        // week is padded with nulls so every row has 7 equal cells.
        val first = month.atDay(1)
        // lead is the number of blanks before day 1. When weekStartDay is 1 the week starts on
        // Monday (ISO value 1), so lead is value minus 1; any other value uses value % 7, which
        // puts Sunday first. A month starting on Wednesday (value 3) gets 2 blanks in the first
        // case and 3 in the other.
        val lead = if (weekStartDay == 1) first.dayOfWeek.value - 1 else first.dayOfWeek.value % 7
        (List(lead) { null } + (1..month.lengthOfMonth()).map { month.atDay(it) }).chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth()) {
                (week + List(7 - week.size) { null }).forEach { date ->
                    Box(Modifier.weight(1f).aspectRatio(1f).padding(2.dp), contentAlignment = Alignment.Center) {
                        if (date != null) {
                            // Counts the habits whose date set contains this day's ISO string.
                            val done = habits.count { checkDates[it.id]?.contains(date.toString()) == true }
                            val color = when {
                                // A day counts as complete only with at least one habit and all of
                                // them done; without the isNotEmpty test an empty list would
                                // satisfy 0 == 0.
                                habits.isNotEmpty() && done == habits.size -> Color(4283215696L)
                                done > 0 -> Color(4291356361L)
                                else -> Color(4293848814L)
                            }
                            // Today gets an outline drawn over the fill with the same corner
                            // radius.
                            Box(Modifier.fillMaxSize().clip(RoundedCornerShape(4.dp)).background(color)
                                .then(if (date == today) Modifier.border(1.5.dp, Color(0xFF4A90D9), RoundedCornerShape(4.dp)) else Modifier),
                                contentAlignment = Alignment.Center) {
                                // The done > 0 test keeps a day with no habits from getting white
                                // text, which 0 == 0 alone would give it.
                                Text("${date.dayOfMonth}", fontSize = 10.sp, color = if (done > 0 && done == habits.size) Color.White else MaterialTheme.colorScheme.onSurface)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** A legend square (outlined for today) and its label. */
@Composable
fun drawLegendItem(color: Color, label: String, outlined: Boolean) {
    // Mirrors the calendar cell style at legend size, and outlined adds the same border colour
    // used for today.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(10.dp).clip(RoundedCornerShape(2.dp)).background(color)
            .then(if (outlined) Modifier.border(1.dp, Color(0xFF4A90D9), RoundedCornerShape(2.dp)) else Modifier))
        Spacer(Modifier.width(4.dp))
        Text(label, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** popUpTo option of the "checkin" route: pops the check-in page too. */
internal object CheckinDestination : (PopUpToBuilder) -> Unit {
    /**
     * Called by the navigation library with the builder of a popUpTo. It sets only inclusive and
     * leaves the other popUpTo options at their defaults.
     */
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
