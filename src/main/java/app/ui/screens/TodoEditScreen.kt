package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.notification.TodoReminderReceiver
import com.norrano.zltx.viewmodel.MainViewModel
import ui.components.AppBottomSheet
import app.util2.LunarCalendar
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.IsoFields
import java.time.temporal.TemporalAdjusters
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun TodoEditScreen(
    navController: NavController,
    viewModel: MainViewModel,
    todoId: String? = null,
    onSaved: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onDone: (() -> Unit)? = null
) {
    val scope = rememberCoroutineScope()
    // Read on every composition, but categoryId below is remembered. So only the first category
    // present at first composition becomes the default, and 0L is used if the list is empty at
    // that moment.
    val categories = viewModel.categories.value
    val isEditing = todoId != null
    val todoEntity = remember { mutableStateOf<TodoEntity?>(null) }

    // 加载已存在的待办
    LaunchedEffect(todoId) {
        if (todoId != null) {
            todoEntity.value = viewModel.getTodoById(todoId)
        }
    }

    val title = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val dueDate = remember { mutableStateOf("") }
    val dueTime = remember { mutableStateOf("") }
    val isLunar = remember { mutableStateOf(false) }
    val priority = remember { mutableIntStateOf(1) }
    val categoryId = remember { mutableLongStateOf(categories.firstOrNull()?.id ?: 0L) }
    // Rule codes are indexes into the repeat option lists: 0 none, 1 daily, 2 weekly, 3 monthly, 4
    // yearly, 5 every N days, 6 statutory workdays.
    val repeatRule = remember { mutableIntStateOf(0) }
    // Bit i stands for the weekday at index i in the Monday-first chip row, so Monday is 1 and
    // Sunday is 64. Choosing Monday and Wednesday gives 1 or 4, which is 5.
    val repeatDaysMask = remember { mutableIntStateOf(0) }
    // 0 means monthly by date. Values 1 to 4 pick the nth weekday of the month and -1 picks the
    // last one; each is paired with repeatWeekday.
    val repeatOrdinal = remember { mutableIntStateOf(0) }
    // Weekday numbered 1 for Monday through 7 for Sunday, the same numbering DayOfWeek.of and
    // dayOfWeek.value use in saveTodo.
    val repeatWeekday = remember { mutableIntStateOf(0) }
    val repeatInterval = remember { mutableIntStateOf(0) }
    val repeatEndDate = remember { mutableStateOf<String?>(null) }
    val isLastDay = remember { mutableStateOf(false) }
    // ISO week of the week-based year, paired with a day from 1 to 7. Both must be above zero
    // before the week effect or saveTodo turns them into a date.
    val weekNumber = remember { mutableIntStateOf(0) }
    val weekNumberDay = remember { mutableIntStateOf(0) }
    // Set only from a template. While true, the week row is shown and the repeat rule is forced to
    // none.
    val useWeekNumber = remember { mutableStateOf(false) }
    // Lead time in minutes, where 0 means no early reminder. It is stored on the entity as a
    // decimal string, or as null when 0.
    val reminderMinutes = remember { mutableIntStateOf(0) }
    val showReminderPicker = remember { mutableStateOf(false) }

    // 默认时间: 当前时间 + 30 分钟; a new todo opened from the calendar's day sheet takes that day
    // (the preselected date, cleared once read).
    val defaultTime = LocalDateTime.now().plusMinutes(30).let { now ->
        viewModel.preselectedDate?.takeIf { !isEditing }?.atTime(now.toLocalTime()) ?: now
    }
    // The remembered due fields below capture defaultTime only on the first composition, so
    // clearing the preselected date here does not move them. Clearing only keeps later editors
    // from picking the date up.
    LaunchedEffect(Unit) { if (!isEditing) viewModel.setPreselectedDate(null) }
    // These five fields back the date picker. When isLunar is true, year, month and day hold lunar
    // numbers, while dueDate always holds a solar ISO string.
    val dueYear = remember { mutableIntStateOf(defaultTime.year) }
    val dueMonth = remember { mutableIntStateOf(defaultTime.monthValue) }
    val dueDayOfMonth = remember { mutableIntStateOf(defaultTime.dayOfMonth) }
    val dueHour = remember { mutableIntStateOf(defaultTime.hour) }
    val dueMinute = remember { mutableIntStateOf(defaultTime.minute) }
    val showDatePicker = remember { mutableStateOf(false) }
    val showEndDatePicker = remember { mutableStateOf(false) }
    // The end date picker starts at today. Only the end date sheet writes these fields; they are
    // not loaded from an existing repeatEndDate.
    val endYear = remember { mutableIntStateOf(LocalDate.now().year) }
    val endMonth = remember { mutableIntStateOf(LocalDate.now().monthValue) }
    val endDayOfMonth = remember { mutableIntStateOf(LocalDate.now().dayOfMonth) }

    // 用已加载的待办填充表单
    LaunchedEffect(todoEntity.value) {
        // Runs again each time a new entity arrives. A null entity, as before loading finishes,
        // leaves the form unchanged.
        val todo = todoEntity.value
        if (todo != null) {
            title.value = todo.title
            note.value = todo.note
            dueDate.value = todo.dueDate ?: ""
            dueTime.value = todo.dueTime ?: ""
            isLunar.value = todo.isLunar
            priority.intValue = todo.priority
            categoryId.longValue = todo.categoryId
            repeatRule.intValue = todo.repeatRule
            repeatDaysMask.intValue = todo.repeatDaysMask
            repeatOrdinal.intValue = todo.repeatOrdinal
            repeatWeekday.intValue = todo.repeatWeekday
            repeatInterval.intValue = todo.repeatInterval
            repeatEndDate.value = todo.repeatEndDate
            isLastDay.value = todo.isLastDay
            // reminderTime is stored as minutes in text. A missing or non-numeric value becomes 0,
            // meaning no early reminder.
            reminderMinutes.intValue = todo.reminderTime?.toIntOrNull() ?: 0
            try {
                val date = LocalDate.parse(dueDate.value)
                if (isLunar.value) {
                    val lunar = LunarCalendar.solarToLunar(date)
                    dueYear.intValue = lunar.year
                    dueMonth.intValue = lunar.month
                    dueDayOfMonth.intValue = lunar.day
                } else {
                    dueYear.intValue = date.year
                    dueMonth.intValue = date.monthValue
                    dueDayOfMonth.intValue = date.dayOfMonth
                }
            } catch (e: Exception) {
            }
            try {
                // A missing or malformed time likewise keeps the default hour and minute.
                val time = LocalTime.parse(dueTime.value)
                dueHour.intValue = time.hour
                dueMinute.intValue = time.minute
            } catch (e: Exception) {
            }
        }
    }

    val showRepeatPicker = remember { mutableStateOf(false) }
    val showTemplates = remember { mutableStateOf(false) }
    val showDeleteConfirm = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }

    // 提示信息 2 秒后自动消失
    LaunchedEffect(errorMessage.value) {
        if (errorMessage.value != null) {
            // A new message cancels this effect and starts a fresh two-second wait, so each
            // message gets its full time. Setting null reruns the effect, which then does nothing.
            delay(2000L)
            errorMessage.value = null
        }
    }

    // 按周次和星期推算日期
    LaunchedEffect(weekNumber.intValue, weekNumberDay.intValue) {
        if (weekNumber.intValue > 0 && weekNumberDay.intValue > 0) {
            try {
                // Moves today into the given ISO week of the current week-based year, then to the
                // given day within that Monday-to-Sunday week; week 21 with day 5 gives the Friday
                // of week 21. A week past the year's last week, or a day outside 1 to 7, throws
                // and leaves the date untouched.
                val date = LocalDate.now()
                    .with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, weekNumber.intValue.toLong())
                    .with(DayOfWeek.of(weekNumberDay.intValue))
                dueYear.intValue = date.year
                dueMonth.intValue = date.monthValue
                dueDayOfMonth.intValue = date.dayOfMonth
                // Writing dueDate here makes saveTodo use this date instead of building one from
                // the picker fields.
                dueDate.value = date.toString()
            } catch (e: Exception) {
            }
        }
    }

    val selectedDate = remember(dueDate.value) {
        try {
            LocalDate.parse(dueDate.value)
        } catch (e: Exception) {
            LocalDate.now()
        }
    }

    // Recomputed only when a picker field or the lunar flag changes. Hour 9 and minute 5 render as
    // 09:05 after the date part.
    val dateTimeText = remember(
        dueYear.intValue, dueMonth.intValue, dueDayOfMonth.intValue,
        dueHour.intValue, dueMinute.intValue, isLunar.value
    ) {
        val datePart = if (isLunar.value) {
            LunarCalendar.formatLunarDate(dueYear.intValue, dueMonth.intValue, dueDayOfMonth.intValue)
        } else {
            "${dueYear.intValue}年${dueMonth.intValue}月${dueDayOfMonth.intValue}日"
        }
        datePart + " " + "%02d:%02d".format(dueHour.intValue, dueMinute.intValue)
    }

    // 保存
    val saveTrigger = viewModel.todoSaveTrigger.value
    // The trigger's value when this editor opened: earlier presses belong to earlier editors.
    val entryTrigger = remember { saveTrigger }
    // An external save request arrives as a change in the view model's trigger value. Values up to
    // the one at entry are ignored. Each save reads the current form state through the same
    // saveTodo path as the buttons.
    LaunchedEffect(saveTrigger) {
        // Compares the live value with the entry value rather than trusting the key alone. The
        // effect's first run at entry, where the two are equal, saves nothing.
        if (viewModel.todoSaveTrigger.value > entryTrigger) {
            saveTodo(
                isEditing, scope, title, errorMessage, dueDate, weekNumber, weekNumberDay,
                dueYear, dueMonth, dueDayOfMonth, isLunar, dueTime, dueHour, dueMinute,
                repeatRule, repeatDaysMask, repeatOrdinal, repeatWeekday, isLastDay, repeatInterval,
                repeatEndDate, todoEntity, note, priority, categoryId, reminderMinutes,
                viewModel, onSaved, navController
            )
        }
    }

    // The error text is drawn in the snackbarHost slot as a plain rounded box. It shows whenever
    // errorMessage is set and disappears when the two-second effect clears it.
    Scaffold(
        snackbarHost = {
            // 错误提示
            if (errorMessage.value != null) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surface)
                            .padding(horizontal = 24.dp, vertical = 10.dp)
                    ) {
                        Text(
                            text = errorMessage.value!!,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // 标题行
            FormRow(label = "标题") {
                // Kept to one line. A blank title disables saving and is refused again inside
                // saveTodo.
                BasicTextField(
                    value = title.value,
                    onValueChange = { title.value = it },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp)
                )
            }

            // 日期
            FormRow(label = "日期") {
                // Tapping the formatted date opens the combined date and time sheet further down.
                Text(
                    text = dateTimeText,
                    modifier = Modifier
                        .weight(1f)
                        .clickable { showDatePicker.value = true },
                    fontSize = 16.sp
                )
            }
            Box(modifier = Modifier.padding(start = 72.dp)) {
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            }

            // 周次
            if (useWeekNumber.value) {
                FormRow(label = "周次") {
                    val dayLabels = listOf("一", "二", "三", "四", "五", "六", "日")
                    // weekNumberDay 1 maps to index 0. A value of 0 or above 7 shows no day name.
                    Text(
                        text = "第${weekNumber.intValue}周 周${dayLabels.getOrElse(weekNumberDay.intValue - 1) { "" }}",
                        modifier = Modifier.weight(1f),
                        fontSize = 16.sp
                    )
                }
                Box(modifier = Modifier.padding(start = 72.dp)) {
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
                }
            }

            // 按周次设置时不重复
            val weekMode = useWeekNumber.value
            if (weekMode) {
                repeatRule.intValue = 0
            }
            // Indexes here are rule codes and must stay in step with RepeatPickerSheet's list. A
            // code outside the list shows the first label.
            val repeatOptions = listOf("不重复", "每天", "每周", "每月", "每年", "每N天", "法定工作日")
            FormRow(label = "重复提醒") {
                Text(
                    text = repeatOptions.getOrElse(repeatRule.intValue) { repeatOptions[0] },
                    modifier = Modifier
                        .weight(1f)
                        .clickable(enabled = !weekMode) { showRepeatPicker.value = true },
                    fontSize = 16.sp
                )
            }
            Box(modifier = Modifier.padding(start = 72.dp)) {
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            }

            // 每周: 选择星期
            if (repeatRule.intValue == 2) {
                FormRow(label = "选择日期") {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        listOf("一", "二", "三", "四", "五", "六", "日").forEachIndexed { index, day ->
                            val bit = 1 shl index
                            PriorityChip(day, repeatDaysMask.intValue and bit != 0, MaterialTheme.colorScheme.primary) {
                                repeatDaysMask.intValue = repeatDaysMask.intValue xor bit
                            }
                        }
                    }
                }
                // This is only a hint. The save buttons are disabled through canSave while a
                // weekly rule has no day.
                if (repeatDaysMask.intValue == 0) {
                    Text(
                        text = "请至少选择一天",
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 12.sp
                    )
                }
            }

            // 每月: 类型
            if (repeatRule.intValue == 3) {
                FormRow(label = "每月类型") {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // The three chips encode one mode in two fields. By date is ordinal 0 with
                        // isLastDay false, by weekday is any nonzero ordinal, and last day is
                        // ordinal 0 with isLastDay true.
                        PriorityChip(
                            "按日期",
                            repeatOrdinal.intValue == 0 && !isLastDay.value,
                            MaterialTheme.colorScheme.primary
                        ) {
                            repeatOrdinal.intValue = 0
                            isLastDay.value = false
                        }
                        PriorityChip("按星期", repeatOrdinal.intValue != 0, MaterialTheme.colorScheme.primary) {
                            // Switching to by weekday starts at the first occurrence; the ordinal
                            // row below then narrows it.
                            repeatOrdinal.intValue = 1
                            isLastDay.value = false
                        }
                        PriorityChip("最后一天", isLastDay.value, MaterialTheme.colorScheme.primary) {
                            repeatOrdinal.intValue = 0
                            isLastDay.value = true
                        }
                    }
                }
                if (repeatOrdinal.intValue != 0) {
                    FormRow(label = "第几个") {
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            // -1 is the code for the last occurrence of the weekday in the month.
                            listOf(1 to "1", 2 to "2", 3 to "3", 4 to "4", -1 to "最后").forEach { (ordinal, label) ->
                                PriorityChip(label, repeatOrdinal.intValue == ordinal, MaterialTheme.colorScheme.primary) {
                                    repeatOrdinal.intValue = ordinal
                                }
                            }
                        }
                    }
                    FormRow(label = "星期") {
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            listOf("一", "二", "三", "四", "五", "六", "日").forEachIndexed { index, day ->
                                PriorityChip(day, repeatWeekday.intValue == index + 1, MaterialTheme.colorScheme.primary) {
                                    // Stored 1-based, so Monday is 1, matching DayOfWeek
                                    // numbering.
                                    repeatWeekday.intValue = index + 1
                                }
                            }
                        }
                    }
                }
            }

            // 每N天: 间隔
            if (repeatRule.intValue == 5) {
                FormRow(label = "间隔天数") {
                    // Empty or non-numeric input becomes 0, so clearing the field shows 0 again on
                    // the next composition.
                    BasicTextField(
                        value = repeatInterval.intValue.toString(),
                        onValueChange = { repeatInterval.intValue = it.toIntOrNull() ?: 0 },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp)
                    )
                }
            }

            // 每N天: 截止日期
            if (repeatRule.intValue == 5) {
                // The stored end date is parsed for display. A malformed value shows the same
                // prompt as no value.
                val endDateValue = repeatEndDate.value
                var endDateText = "选择截止日期"
                if (endDateValue != null) {
                    endDateText = try {
                        val date = LocalDate.parse(endDateValue)
                        "${date.year}年${date.monthValue}月${date.dayOfMonth}日"
                    } catch (e: Exception) {
                        "选择截止日期"
                    }
                }
                FormRow(label = "截止日期") {
                    Text(
                        text = endDateText,
                        modifier = Modifier
                            .weight(1f)
                            .clickable { showEndDatePicker.value = true },
                        fontSize = 16.sp
                    )
                    // The clear action sets the end date back to null, which is what the entity
                    // stores for no end date.
                    if (repeatEndDate.value != null) {
                        Text(
                            text = "清除",
                            modifier = Modifier.clickable { repeatEndDate.value = null },
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 14.sp
                        )
                    }
                }
                Box(modifier = Modifier.padding(start = 72.dp)) {
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
                }
            }

            // 提醒时间
            if (dueDate.value.isNotEmpty() && dueTime.value.isNotEmpty()) {
                FormRow(label = "提前提醒") {
                    val minutes = reminderMinutes.intValue
                    // Shows whole units only, through integer division: 90 minutes shows as 1小时
                    // and 2880 as 2天.
                    val label = when {
                        minutes == 0 -> "不提前"
                        minutes < 60 -> "${minutes}分钟"
                        minutes < 1440 -> "${minutes / 60}小时"
                        else -> "${minutes / 1440}天"
                    }
                    Text(
                        text = label,
                        modifier = Modifier
                            .weight(1f)
                            .clickable { showReminderPicker.value = true },
                        fontSize = 16.sp
                    )
                }
                Box(modifier = Modifier.padding(start = 72.dp)) {
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
                }
            }

            // 模板
            Box(modifier = Modifier.padding(vertical = 8.dp)) {
                OutlinedButton(
                    onClick = { showTemplates.value = true },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("使用模板")
                }
            }

            // 优先级
            FormRow(label = "优先级") {
                Row {
                    // Gray is passed as the selected color for all three levels.
                    PriorityChip("低", priority.intValue == 0, Color.Gray) { priority.intValue = 0 }
                    PriorityChip("中", priority.intValue == 1, Color.Gray) { priority.intValue = 1 }
                    PriorityChip("高", priority.intValue == 2, Color.Gray) { priority.intValue = 2 }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // 备注
            FormRow(label = "备注") {
                // Not single-line, so notes may span lines; leading and trailing blanks are
                // trimmed when saving.
                BasicTextField(
                    value = note.value,
                    onValueChange = { note.value = it },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp)
                )
            }
            Box(modifier = Modifier.padding(start = 72.dp)) {
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            }

            Spacer(modifier = Modifier.height(32.dp))

            if (isEditing) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Saving needs a non-blank title and, for a weekly rule, at least one chosen
                    // day. The trigger path skips this check, so saveTodo tests the title again.
                    val canSave = !title.value.isBlank() &&
                        (repeatRule.intValue != 2 || repeatDaysMask.intValue != 0)
                    Button(
                        onClick = {
                            saveTodo(
                                isEditing, scope, title, errorMessage, dueDate, weekNumber, weekNumberDay,
                                dueYear, dueMonth, dueDayOfMonth, isLunar, dueTime, dueHour, dueMinute,
                                repeatRule, repeatDaysMask, repeatOrdinal, repeatWeekday, isLastDay, repeatInterval,
                                repeatEndDate, todoEntity, note, priority, categoryId, reminderMinutes,
                                viewModel, onSaved, navController
                            )
                        },
                        modifier = Modifier.weight(1f),
                        enabled = canSave
                    ) {
                        Text("保存")
                    }
                    // Delete only opens the confirmation dialog; the deletion itself happens
                    // there.
                    Button(
                        onClick = { showDeleteConfirm.value = true },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.error,
                            contentColor = MaterialTheme.colorScheme.onError
                        )
                    ) {
                        Text("删除")
                    }
                }
            } else {
                val canSave = !title.value.isBlank() &&
                    (repeatRule.intValue != 2 || repeatDaysMask.intValue != 0)
                Button(
                    onClick = {
                        saveTodo(
                            isEditing, scope, title, errorMessage, dueDate, weekNumber, weekNumberDay,
                            dueYear, dueMonth, dueDayOfMonth, isLunar, dueTime, dueHour, dueMinute,
                            repeatRule, repeatDaysMask, repeatOrdinal, repeatWeekday, isLastDay, repeatInterval,
                            repeatEndDate, todoEntity, note, priority, categoryId, reminderMinutes,
                            viewModel, onSaved, navController
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canSave
                ) {
                    Text("保存")
                }
            }
        }
    }

    // 日期时间选择器
    if (showDatePicker.value) {
        // Arguments are positional: lunar flag, year, month, day, hour, minute, then the confirm
        // and dismiss callbacks.
        DatePickerBottomSheet(
            isLunar.value,
            dueYear.intValue,
            dueMonth.intValue,
            dueDayOfMonth.intValue,
            dueHour.intValue,
            dueMinute.intValue,
            { year: Int, month: Int, day: Int, hour: Int, minute: Int, lunar: Boolean ->
                dueYear.intValue = year
                dueMonth.intValue = month
                dueDayOfMonth.intValue = day
                dueHour.intValue = hour
                dueMinute.intValue = minute
                // The picker numbers are kept as chosen, lunar or not, but dueDate always becomes
                // solar. If lunarToSolar returns null, the lunar numbers are formatted as if
                // solar. Setting dueDate and dueTime here is what makes the reminder row appear.
                dueDate.value = if (lunar) {
                    val solar = LunarCalendar.lunarToSolar(year, month, day, false)
                    if (solar != null) {
                        "%04d-%02d-%02d".format(solar.year, solar.monthValue, solar.dayOfMonth)
                    } else {
                        "%04d-%02d-%02d".format(year, month, day)
                    }
                } else {
                    "%04d-%02d-%02d".format(year, month, day)
                }
                dueTime.value = "%02d:%02d".format(hour, minute)
                isLunar.value = lunar
                showDatePicker.value = false
            },
            { showDatePicker.value = false }
        )
    }

    // 截止日期选择器
    if (showEndDatePicker.value) {
        // Always solar, with hour and minute 0. The callback ignores the time and lunar values.
        DatePickerBottomSheet(
            false,
            endYear.intValue,
            endMonth.intValue,
            endDayOfMonth.intValue,
            0,
            0,
            { year: Int, month: Int, day: Int, _: Int, _: Int, _: Boolean ->
                endYear.intValue = year
                endMonth.intValue = month
                endDayOfMonth.intValue = day
                // Stored as a zero-padded ISO date, so LocalDate.parse in the end date row and in
                // saveTodo can read it.
                repeatEndDate.value = "%04d-%02d-%02d".format(year, month, day)
                showEndDatePicker.value = false
            },
            { showEndDatePicker.value = false }
        )
    }

    // 重复选择器
    if (showRepeatPicker.value) {
        // The chosen index becomes the rule code directly, and the sheet closes on selection.
        RepeatPickerSheet(
            selected = repeatRule.intValue,
            onSelected = {
                repeatRule.intValue = it
                showRepeatPicker.value = false
            },
            onDismiss = { showRepeatPicker.value = false }
        )
    }

    // 提醒选择器
    if (showReminderPicker.value) {
        // The chosen minute value replaces the lead time, and the sheet closes on selection.
        ReminderPickerSheet(
            selected = reminderMinutes.intValue,
            onSelected = {
                reminderMinutes.intValue = it
                showReminderPicker.value = false
            },
            onDismiss = { showReminderPicker.value = false }
        )
    }

    // 模板选择
    if (showTemplates.value) {
        // A template overwrites the title, note, time, all repeat fields, week number and lead
        // time. It leaves dueDate, priority, category and the lunar flag as they are. Setting a
        // week number starts the week effect, which then writes dueDate.
        TodoTemplateSheet(
            onTemplateSelected = { template ->
                title.value = template.title
                note.value = template.note
                dueTime.value = template.time
                repeatRule.intValue = template.repeatRule
                repeatInterval.intValue = template.repeatInterval
                repeatDaysMask.intValue = template.repeatDaysMask
                repeatOrdinal.intValue = template.repeatOrdinal
                repeatWeekday.intValue = template.repeatWeekday
                isLastDay.value = template.isLastDay
                weekNumber.intValue = template.weekNumber
                weekNumberDay.intValue = template.weekNumberDay
                useWeekNumber.value = template.weekNumber > 0
                reminderMinutes.intValue = template.reminderMinutes
                if (template.time.isNotEmpty()) {
                    try {
                        // A malformed template time throws, and the picker keeps its hour and
                        // minute while dueTime still holds the raw text.
                        val time = LocalTime.parse(template.time)
                        dueHour.intValue = time.hour
                        dueMinute.intValue = time.minute
                    } catch (e: Exception) {
                    }
                } else {
                    // With no template time, only the picker fields take the current time. dueTime
                    // stays empty, and saveTodo later fills it from these fields.
                    dueHour.intValue = LocalTime.now().hour
                    dueMinute.intValue = LocalTime.now().minute
                }
                showTemplates.value = false
            },
            onDismiss = { showTemplates.value = false }
        )
    }

    // 删除确认
    if (showDeleteConfirm.value && todoId != null) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        scope.launch {
                            viewModel.deleteTodo(todoId)
                            showDeleteConfirm.value = false
                            if (onDone != null) onDone() else navController.popBackStack()
                        }
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) { Text("确定") }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteConfirm.value = false }) { Text("取消") }
            },
            title = { Text("删除待办") },
            text = { Text("确定要删除这个待办吗？") }
        )
    }
}

/**
 * 优先级标签。
 */
@Composable
fun PriorityChip(
    label: String,
    isSelected: Boolean,
    color: Color,
    onClick: () -> Unit
) {
    // Used for the priority, weekday and month-mode chips alike. Selected chips take the given
    // color with white text; the others use the surface variant colors.
    val bgColor = if (isSelected) color else MaterialTheme.colorScheme.surfaceVariant
    val textColor = if (isSelected) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(bgColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = label,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
        )
    }
}

/**
 * 提醒时间选择器。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReminderPickerSheet(
    selected: Int,
    onSelected: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Values are minutes. Only an exact match gets the check mark, so a loaded value outside this
    // list, such as 90, shows none.
    val options = listOf(
        0 to "不提前", 5 to "5分钟", 15 to "15分钟", 30 to "30分钟",
        60 to "1小时", 1440 to "1天", 2880 to "2天"
    )

    AppBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 24.dp)) {
            Text("提前提醒", modifier = Modifier.padding(bottom = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            for ((minutes, label) in options) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelected(minutes) }
                        .padding(vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = label, modifier = Modifier.weight(1f), fontSize = 16.sp)
                    if (minutes == selected) {
                        Icon(Icons.Default.Check, null, tint = MaterialTheme.colorScheme.primary)
                    }
                }
                HorizontalDivider()
            }
        }
    }
}

/**
 * 重复提醒选择器。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RepeatPickerSheet(
    selected: Int,
    onSelected: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The order must match the rule codes, because the tapped index is returned as the rule.
    val options = listOf("不重复", "每天", "每周", "每月", "每年", "每N天", "法定工作日")

    AppBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 24.dp)
        ) {
            Text("重复提醒", modifier = Modifier.padding(bottom = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            options.forEachIndexed { index, label ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelected(index) }
                        .padding(vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = label, modifier = Modifier.weight(1f), fontSize = 16.sp)
                    if (index == selected) {
                        Icon(Icons.Default.Check, null, tint = MaterialTheme.colorScheme.primary)
                    }
                }
                HorizontalDivider()
            }
        }
    }
}

/**
 * 模板选择。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TodoTemplateSheet(
    onTemplateSelected: (TodoTemplate) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Each template's repeat fields use the form's codes. Mask 4 is bit 2, Wednesday; ordinal 2
    // with weekday 5 is the second Friday; week 21 with day 5 is the Friday of ISO week 21;
    // reminderMinutes 1440 reminds one day early; interval 3 repeats every three days.
    val templates = listOf(
        TodoTemplate("每天固定时间", "每日提醒", "", "07:00", repeatRule = 1),
        TodoTemplate("每周固定几天", "周会", "", "09:00", repeatRule = 2, repeatDaysMask = 4),
        TodoTemplate("每月固定日期", "还信用卡", "", "10:00", repeatRule = 3, reminderMinutes = 1440),
        TodoTemplate(
            "每月第几个星期几", "家长会", "每月第二个周五", "14:00",
            repeatRule = 3, repeatOrdinal = 2, repeatWeekday = 5, isAdvanced = true
        ),
        TodoTemplate(
            "每月最后一天", "月结", "每月最后一天处理", "09:00",
            repeatRule = 3, isLastDay = true, isAdvanced = true, reminderMinutes = 1440
        ),
        TodoTemplate("每年特定日期", "生日提醒", "", "08:00", repeatRule = 4, reminderMinutes = 1440),
        TodoTemplate(
            "第N周周五（单次）", "第21周周五", "将在周五当天提醒", "10:00",
            repeatRule = 0, weekNumber = 21, weekNumberDay = 5, isAdvanced = true
        ),
        TodoTemplate("每N天一次", "汇报", "", "10:00", repeatRule = 5, repeatInterval = 3, isAdvanced = true),
        TodoTemplate("法定工作日", "工作打卡", "法定节假日不提醒，调休补班日提醒", "09:00", repeatRule = 6)
    )

    AppBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        TodoTemplateSheet(templates, onTemplateSelected, scope, sheetState, onDismiss)
    }
}

/**
 * Called with the screen's state holders from both save buttons and from the trigger effect. It
 * writes the filled-in dueDate and dueTime back into those holders, so they stay set even when a
 * later past-date check stops the save. Errors go to errorMessage and end the call before anything
 * is stored. Otherwise the add or update and the navigation run in a launched coroutine.
 */
fun saveTodo(
    isEditing: Boolean,
    scope: CoroutineScope,
    title: MutableState<String>,
    errorMessage: MutableState<String?>,
    dueDate: MutableState<String>,
    weekNumber: MutableIntState,
    weekNumberDay: MutableIntState,
    dueYear: MutableIntState,
    dueMonth: MutableIntState,
    dueDayOfMonth: MutableIntState,
    isLunar: MutableState<Boolean>,
    dueTime: MutableState<String>,
    dueHour: MutableIntState,
    dueMinute: MutableIntState,
    repeatRule: MutableIntState,
    repeatDaysMask: MutableIntState,
    repeatOrdinal: MutableIntState,
    repeatWeekday: MutableIntState,
    isLastDay: MutableState<Boolean>,
    repeatInterval: MutableIntState,
    repeatEndDate: MutableState<String?>,
    todoEntity: MutableState<TodoEntity?>,
    note: MutableState<String>,
    priority: MutableIntState,
    categoryId: MutableLongState,
    reminderMinutes: MutableIntState,
    viewModel: MainViewModel,
    onSaved: (() -> Unit)?,
    navController: NavController
) {
    // Checked here as well as in canSave, because the trigger path does not pass through the
    // buttons.
    if (title.value.isBlank()) {
        errorMessage.value = "请输入待办标题"
        return
    }

    // 由选择器中的年月日得到公历日期字符串，农历时先转换
    fun pickedDateString(): String {
        // Lunar picker numbers are converted to solar. If conversion returns null, the lunar
        // numbers stay as the date string.
        var result = "%04d-%02d-%02d".format(dueYear.intValue, dueMonth.intValue, dueDayOfMonth.intValue)
        if (isLunar.value) {
            val solar = LunarCalendar.lunarToSolar(dueYear.intValue, dueMonth.intValue, dueDayOfMonth.intValue, false)
            if (solar != null) {
                result = "%04d-%02d-%02d".format(solar.year, solar.monthValue, solar.dayOfMonth)
            }
        }
        return result
    }

    // dueDate is empty only when no date was picked and no week effect ran. A week number then
    // takes priority over the picker fields, and an invalid week falls back to them. After this
    // block dueDate is never empty.
    if (dueDate.value.isEmpty()) {
        dueDate.value = if (weekNumber.intValue > 0 && weekNumberDay.intValue > 0) {
            try {
                LocalDate.now()
                    .with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, weekNumber.intValue.toLong())
                    .with(DayOfWeek.of(weekNumberDay.intValue))
                    .toString()
            } catch (e: Exception) {
                pickedDateString()
            }
        } else {
            pickedDateString()
        }
    }
    if (dueTime.value.isEmpty()) {
        // Hour 7 and minute 0 give 07:00, the form LocalTime.parse reads back.
        dueTime.value = String.format("%02d:%02d", dueHour.intValue, dueMinute.intValue)
    }

    val finalDueDate: String?
    if (repeatRule.intValue != 0 && dueDate.value.isNotEmpty()) {
        val today = LocalDate.now()
        // Seconds are dropped, so a time equal to the current minute still counts as not past.
        val now = LocalTime.now().withSecond(0).withNano(0)
        var candidate = dueDate.value
        // 最多向后推算 30 次，直到日期不早于当前且符合重复规则
        for (attempt in 0 until 30) {
            val date = try {
                LocalDate.parse(candidate)
            } catch (e: Exception) {
                // An unparsable candidate ends the loop and is saved as it is.
                break
            }
            val notPast = !date.isBefore(today)
            // On today's date, the time must not be earlier than now. On other dates, or with an
            // unparsable time, this check passes.
            val timeOk = if (date == today && dueTime.value.isNotEmpty()) {
                val time = try {
                    LocalTime.parse(dueTime.value)
                } catch (e: Exception) {
                    null
                }
                !(time != null && time.isBefore(now))
            } else {
                true
            }
            // Rule 6 accepts only days that LunarCalendar.isWorkday approves. A weekly rule
            // rejects a day whose bit is clear; for example, a Wednesday (value 3) tests 1 shl 2,
            // which is 4.
            val dayOk = if (repeatRule.intValue == 6) {
                LunarCalendar.isWorkday(date)
            } else if (repeatRule.intValue == 2 && repeatDaysMask.intValue != 0 &&
                ((1 shl (date.dayOfWeek.value - 1)) and repeatDaysMask.intValue) == 0
            ) {
                false
            } else {
                true
            }
            var ruleOk = true
            // For a monthly nth weekday with ordinal 1 to 4, a past date must be exactly that
            // occurrence in its month, while today or later only needs the right weekday.
            if (repeatRule.intValue == 3 && repeatOrdinal.intValue != 0 && repeatWeekday.intValue != 0 &&
                repeatOrdinal.intValue != -1
            ) {
                if (date.isBefore(today)) {
                    if (repeatOrdinal.intValue == 1) {
                        // The first occurrence is the first day of the month if it is that
                        // weekday, or the next such weekday after it.
                        ruleOk = date == date.withDayOfMonth(1)
                            .with(TemporalAdjusters.nextOrSame(DayOfWeek.of(repeatWeekday.intValue)))
                    } else {
                        val firstDay = date.withDayOfMonth(1)
                        val firstDayOfWeek = firstDay.dayOfWeek.value
                        val weekday = repeatWeekday.intValue
                        val offset: Long
                        val weeks: Long
                        // When the month begins on or before the weekday, the nth occurrence is
                        // n-1 weeks after the first. A month starting on Wednesday (3), with
                        // Friday (5) and ordinal 2, gives weeks 1 and offset 2, which is the 10th.
                        if (weekday >= firstDayOfWeek) {
                            weeks = (repeatOrdinal.intValue - 1).toLong()
                            offset = (weekday - firstDayOfWeek).toLong()
                        } else {
                            weeks = (repeatOrdinal.intValue - 2).toLong()
                            offset = (7 - (firstDayOfWeek - weekday)).toLong()
                        }
                        ruleOk = date == firstDay.plusDays(weeks * 7 + offset)
                    }
                } else if (date.dayOfWeek.value != repeatWeekday.intValue) {
                    ruleOk = false
                }
            } else if (repeatRule.intValue != 3 || repeatOrdinal.intValue != -1 || repeatWeekday.intValue == 0) {
                // Reached in every case except a monthly last-weekday rule. Only the last-day mode
                // adds a check here, that the date is the month's last day; monthly by date and
                // non-monthly rules pass.
                if (repeatRule.intValue == 3 && isLastDay.value) {
                    ruleOk = date == date.with(TemporalAdjusters.lastDayOfMonth())
                }
            } else if (date.isBefore(today)) {
                // For a monthly last weekday (ordinal -1), a past date must be the last such
                // weekday of its month. Today or later only needs the weekday, which is checked
                // next.
                ruleOk = date == date.with(TemporalAdjusters.lastInMonth(DayOfWeek.of(repeatWeekday.intValue)))
            } else if (date.dayOfWeek.value != repeatWeekday.intValue) {
                ruleOk = false
            }
            // All four checks passing ends the search with this candidate.
            if (notPast && timeOk && dayOk && ruleOk) {
                break
            }
            // A null result ends the loop and keeps the current candidate.
            var next = TodoReminderReceiver.RecurrenceCalculator.nextDueDate(
                candidate,
                repeatRule.intValue,
                repeatInterval.intValue,
                repeatDaysMask.intValue,
                repeatOrdinal.intValue,
                repeatWeekday.intValue,
                isLastDay.value,
                repeatEndDate.value,
                true,
                isLunar.value
            ) ?: break
            // A next value that does not parse skips the jump below and becomes the candidate; the
            // next pass then stops on it.
            val nextDate = try {
                LocalDate.parse(next)
            } catch (e: Exception) {
                null
            }
            // A step that still lands before today jumps to the day after that step. Every-N-days
            // (rule 5), yearly (rule 4) and by-date or last-day monthly steps are excluded so the
            // candidate stays on its sequence; adding one day would shift it off that sequence.
            if (repeatRule.intValue != 5 && repeatRule.intValue != 4 &&
                !(repeatRule.intValue == 3 && (repeatOrdinal.intValue == 0 || isLastDay.value)) &&
                nextDate != null && nextDate.isBefore(today)
            ) {
                // The loop rechecks the shifted day on its next pass, so a jump can land on a day
                // that fails dayOk and is stepped again.
                next = nextDate.plusDays(1L).toString()
            }
            candidate = next
        }
        // After 30 passes, the last candidate is saved whether or not it passed the checks.
        finalDueDate = candidate
    } else {
        finalDueDate = dueDate.value.ifEmpty { null }
    }

    if (!isEditing && repeatRule.intValue == 0 && finalDueDate != null) {
        val today = LocalDate.now()
        val date = try {
            LocalDate.parse(finalDueDate)
        } catch (e: Exception) {
            null
        }
        if (date != null && date.isBefore(today)) {
            errorMessage.value = "不能选择过去的日期"
            return
        }
        // A time before the current minute on today's date is refused. An unparsable time lets the
        // check pass.
        if (date == today && dueTime.value.isNotEmpty()) {
            val now = LocalTime.now().withSecond(0).withNano(0)
            val time = try {
                LocalTime.parse(dueTime.value)
            } catch (e: Exception) {
                null
            }
            if (time != null && time.isBefore(now)) {
                errorMessage.value = "不能选择过去的时间"
                return
            }
        }
    }

    // Editing keeps the loaded id so the update targets that row. If the entity has not loaded, a
    // new random UUID is used even in edit mode.
    val id = todoEntity.value?.id ?: UUID.randomUUID().toString()
    val todo = TodoEntity(
        id = id,
        title = title.value.trim(),
        note = note.value.trim(),
        dueDate = finalDueDate,
        dueTime = dueTime.value.ifEmpty { null },
        priority = priority.intValue,
        categoryId = categoryId.longValue,
        repeatRule = repeatRule.intValue,
        repeatDaysMask = repeatDaysMask.intValue,
        repeatOrdinal = repeatOrdinal.intValue,
        repeatWeekday = repeatWeekday.intValue,
        repeatInterval = repeatInterval.intValue,
        repeatEndDate = repeatEndDate.value,
        isLastDay = isLastDay.value,
        reminderTime = if (reminderMinutes.intValue > 0) reminderMinutes.intValue.toString() else null,
        isCompleted = todoEntity.value?.isCompleted ?: false,
        completedAt = todoEntity.value?.completedAt,
        isLunar = isLunar.value,
        createdAt = todoEntity.value?.createdAt ?: System.currentTimeMillis(),
        isHidden = todoEntity.value?.isHidden ?: false,
        snoozedUntil = todoEntity.value?.snoozedUntil
    )
    scope.launch {
        // Navigation waits inside the coroutine until the add or update call returns. When onSaved
        // is given, it replaces popBackStack.
        if (isEditing) viewModel.updateTodo(todo) else viewModel.addTodo(todo)
        if (onSaved != null) onSaved() else navController.popBackStack()
    }
}
