/*
 * Loads one event into remembered form states, renders the rows of the add form and writes them
 * back through saveEditedEvent. EditSaveAction is built once from those state objects and
 * registered with the view model while the screen is composed, so the save button and the
 * registered action are the same object. Bottom sheets for category, loop type, icon and dates
 * open on boolean flags and write each pick straight into the matching state. A lunar event is
 * turned into lunar numbers on load and back into a solar date on save.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.LoopType
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util2.LunarCalendar
import app.util2.navigateWithFrequency
import java.time.LocalDate

/**
 * Writes the edited form back into the event (same rules as the add form: a lunar date is stored
 * as its solar date, the end point only for a count-up) and leaves the screen. The arguments come
 * in EditSaveAction's order.
 */
internal fun saveEditedEvent(
    viewModel: MainViewModel,
    navController: NavController,
    event: State<Event?>,
    title: MutableState<String>,
    icon: MutableState<String>,
    isLunar: MutableState<Boolean>,
    startYear: MutableIntState,
    startMonth: MutableIntState,
    startDay: MutableIntState,
    showTime: MutableState<Boolean>,
    startHour: MutableIntState,
    startMinute: MutableIntState,
    loopType: MutableState<LoopType>,
    isCountdown: MutableState<Boolean>,
    hasEndTime: MutableState<Boolean>,
    endYear: MutableIntState,
    endMonth: MutableIntState,
    endDay: MutableIntState,
    endHour: MutableIntState,
    endMinute: MutableIntState,
    categoryId: MutableLongState,
    isPinned: MutableState<Boolean>,
    note: MutableState<String>,
    colorHex: MutableState<String?>,
    backgroundStyle: MutableState<String>,
    reminderEnabled: MutableState<Boolean>,
    advanceDays: MutableState<List<Int>>,
    errorText: MutableState<String>
) {
    // If the event is no longer in the list, saving does nothing and does not navigate.
    val original = event.value ?: return
    // A blank or whitespace-only title keeps the screen open with the error shown under the form.
    if (title.value.isBlank()) {
        errorText.value = "请输入事件标题"
        return
    }
    // Reads the numbers as lunar when the form is lunar, passing false as the last argument. If no
    // solar date comes back, the same numbers are formatted as a solar date.
    fun isoDate(y: Int, m: Int, d: Int): String {
        val solar = if (isLunar.value) LunarCalendar.toSolarDate(y, m, d, false) else null
        return solar?.let { "%04d-%02d-%02d".format(it.year, it.monthValue, it.dayOfMonth) } ?: "%04d-%02d-%02d".format(y, m, d)
    }
    // The end point is kept only for a count-up with the switch on. Otherwise endDate becomes ""
    // and endTime is reset, so switching to countdown discards a saved end.
    val withEnd = !isCountdown.value && hasEndTime.value
    // The copy keeps the id and every field not listed. targetTime falls back to 00:00 when
    // precise time is off, a null colour keeps the stored one, and a blank icon gets the default
    // emoji. Times are zero-padded: hour 9 and minute 5 become 09:05.
    viewModel.updateEvent(
        original.copy(
            title = title.value.trim(),
            targetDate = isoDate(startYear.intValue, startMonth.intValue, startDay.intValue),
            targetTime = if (showTime.value) "%02d:%02d".format(startHour.intValue, startMinute.intValue) else "00:00",
            endDate = if (withEnd) isoDate(endYear.intValue, endMonth.intValue, endDay.intValue) else "",
            endTime = if (withEnd) "%02d:%02d".format(endHour.intValue, endMinute.intValue) else "00:00",
            isLunar = isLunar.value,
            categoryId = categoryId.longValue,
            isCountdown = isCountdown.value,
            isPinned = isPinned.value,
            isPreciseTime = showTime.value,
            colorHex = colorHex.value ?: original.colorHex,
            iconEmoji = icon.value.ifBlank { "📅" },
            loopType = loopType.value,
            note = note.value.trim(),
            backgroundImage = backgroundStyle.value,
            reminderEnabled = reminderEnabled.value,
            advanceDaysList = advanceDays.value,
            updatedAt = System.currentTimeMillis()
        )
    )
    // Leaves the screen only on the successful path, after the update has been requested.
    navController.popBackStack()
}

/** Edits an existing event (route event_edit/{eventId}) with the rows of the add form. */
@Composable
fun EventEditScreen(eventId: Long?, navController: NavController, viewModel: MainViewModel) {
    // Recomputed when the events list changes, so a deletion shows up here as null; keyed on
    // eventId so a new id gets a new lookup.
    val event = remember(eventId) { derivedStateOf { viewModel.events.value.find { it.id == eventId } } }
    // Snapshot taken once per id; a default Event() supplies the values when the id is not found.
    val initial = remember(eventId) { event.value ?: Event() }
    // A lunar event keeps its solar date; the form edits the lunar numbers.
    val start = remember(eventId) { runCatching { LocalDate.parse(initial.targetDate) }.getOrDefault(LocalDate.now()) }
    // An unparseable targetDate falls back to today; the lunar numbers are derived from the stored
    // solar date.
    val lunarStart = remember(eventId) { if (initial.isLunar) LunarCalendar.toLunar(start) else null }
    // A blank or unparseable endDate falls back to the start date, so the end picker opens on the
    // start day.
    val end = remember(eventId) { runCatching { LocalDate.parse(initial.endDate) }.getOrDefault(start) }
    val lunarEnd = remember(eventId) { if (initial.isLunar) LunarCalendar.toLunar(end) else null }
    // Splits HH:mm; a missing or non-numeric part becomes 0 in the states below.
    val startTime = initial.targetTime.split(":")
    val endTime = initial.endTime.split(":")

    val title = remember { mutableStateOf(initial.title) }
    val icon = remember { mutableStateOf(initial.iconEmoji) }
    val isLunar = remember { mutableStateOf(initial.isLunar) }
    // Year, month and day hold lunar numbers for a lunar event and solar ones otherwise; the save
    // converts them according to isLunar.
    val startYear = remember { mutableIntStateOf(lunarStart?.year ?: start.year) }
    val startMonth = remember { mutableIntStateOf(lunarStart?.month ?: start.monthValue) }
    val startDay = remember { mutableIntStateOf(lunarStart?.day ?: start.dayOfMonth) }
    val showTime = remember { mutableStateOf(initial.isPreciseTime) }
    val startHour = remember { mutableIntStateOf(startTime.getOrNull(0)?.toIntOrNull() ?: 0) }
    val startMinute = remember { mutableIntStateOf(startTime.getOrNull(1)?.toIntOrNull() ?: 0) }
    val loopType = remember { mutableStateOf(initial.loopType) }
    val isCountdown = remember { mutableStateOf(initial.isCountdown) }
    // The end switch starts on exactly when the stored endDate is non-blank.
    val hasEndTime = remember { mutableStateOf(initial.endDate.isNotBlank()) }
    val endYear = remember { mutableIntStateOf(lunarEnd?.year ?: end.year) }
    val endMonth = remember { mutableIntStateOf(lunarEnd?.month ?: end.monthValue) }
    val endDay = remember { mutableIntStateOf(lunarEnd?.day ?: end.dayOfMonth) }
    val endHour = remember { mutableIntStateOf(endTime.getOrNull(0)?.toIntOrNull() ?: 0) }
    val endMinute = remember { mutableIntStateOf(endTime.getOrNull(1)?.toIntOrNull() ?: 0) }
    val categoryId = remember { mutableLongStateOf(initial.categoryId) }
    val isPinned = remember { mutableStateOf(initial.isPinned) }
    val note = remember { mutableStateOf(initial.note) }
    val colorHex = remember { mutableStateOf<String?>(initial.colorHex) }
    val backgroundStyle = remember { mutableStateOf(initial.backgroundImage ?: "default") }
    val reminderEnabled = remember { mutableStateOf(initial.reminderEnabled) }
    val advanceDays = remember { mutableStateOf(initial.advanceDaysList) }
    val errorText = remember { mutableStateOf("") }

    // UI-only flags: the date sheet edits the start when showDatePicker is set and the end when
    // pickingEnd is set.
    val showDatePicker = remember { mutableStateOf(false) }
    val pickingEnd = remember { mutableStateOf(false) }
    val showCategoryPicker = remember { mutableStateOf(false) }
    val showLoopPicker = remember { mutableStateOf(false) }
    val showIconPicker = remember { mutableStateOf(false) }

    // Remembered once; it holds the state objects themselves, so each call reads the current form
    // values, not the values at creation.
    val saveAction = remember {
        EditSaveAction(
            viewModel, navController, event, title, icon, isLunar, startYear, startMonth, startDay, showTime,
            startHour, startMinute, loopType, isCountdown, hasEndTime, endYear, endMonth, endDay, endHour,
            endMinute, categoryId, isPinned, note, colorHex, backgroundStyle, reminderEnabled, advanceDays, errorText
        )
    }
    // Registered again after every successful composition and cleared in onDispose, so the view
    // model drops this action once the screen leaves composition.
    SideEffect { viewModel.setSaveAction(saveAction) }
    DisposableEffect(Unit) { onDispose { viewModel.setSaveAction(null) } }

    val categories = viewModel.categories.value
    Scaffold { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp).padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // With no event, only the message shows; return@Column skips the rest of the form,
            // including the save button.
            if (event.value == null) {
                Text("事件不存在", color = MaterialTheme.colorScheme.error)
                return@Column
            }
            FormRow("标题") { AddEventFormRowField(title)(this) }
            FormRow("目标日期") { ScoreSummaryRow(startYear, startMonth, startDay, startHour, startMinute, isLunar, showTime, expandedState = showDatePicker)(this) }
            FormRow("显示模式") { FilterRowContent(selected = isCountdown) }
            // The end rows exist only for count-ups, matching the withEnd rule in saveEditedEvent.
            if (!isCountdown.value) {
                SwitchFormRow("设置截止点", hasEndTime.value) { hasEndTime.value = it }
                if (hasEndTime.value) {
                    FormRow("截止点") { AddEventFormRow(endYear, endMonth, endDay, endHour, endMinute, expandedState = pickingEnd, visibleState = showDatePicker) }
                }
            }
            SwitchFormRow("置顶该事件", isPinned.value) { isPinned.value = it }
            SwitchFormRow("精准时间", showTime.value) { showTime.value = it }
            // Reminder rows appear only for countdowns.
            if (isCountdown.value) {
                SwitchFormRow("开启提醒", reminderEnabled.value) { reminderEnabled.value = it }
                FormRow("提前提醒") { ReminderDayChips(advanceDays)(this) }
            }
            // Shows the category whose id matches; an unknown id passes null.
            FormRow("分类") { CategoryPickerRow(showCategoryPicker, categories.find { it.id == categoryId.longValue })(this) }
            FormRow("循环周期") { LoopTypeRowContent(expanded = showLoopPicker, loopType = loopType) }
            FormRow("事件颜色") { ColorPickerRow(selectedColor = colorHex) }
            FormRow("卡片背景") { FormRowContent(title = backgroundStyle) }
            FormRow("备注") { FormTextFieldRow(textState = note) }
            FormRow("图标") { with(IconPickerRowContent(expanded = showIconPicker, nickname = icon)) { invoke() } }
            if (errorText.value.isNotEmpty()) Text(errorText.value, color = MaterialTheme.colorScheme.error)
            Spacer(Modifier.height(24.dp))
            Button(onClick = saveAction, modifier = Modifier.fillMaxWidth()) { Text("保存") }
            Spacer(Modifier.height(24.dp))
        }
    }

    // Each sheet closes itself on select and on dismiss; adding a category closes the sheet before
    // navigating to category_manage.
    if (showCategoryPicker.value) {
        CategoryPickerSheet(
            categories = categories,
            currentId = categoryId.longValue,
            onSelect = { categoryId.longValue = it; showCategoryPicker.value = false },
            onDismiss = { showCategoryPicker.value = false },
            onAddNew = { showCategoryPicker.value = false; navController.navigateWithFrequency("category_manage") {} }
        )
    }
    if (showLoopPicker.value) {
        LoopPickerSheet(selected = loopType.value, onSelect = { loopType.value = it; showLoopPicker.value = false }, onDismiss = { showLoopPicker.value = false })
    }
    if (showIconPicker.value) {
        IconPickerSheet(selected = icon.value, onSelect = { icon.value = it; showIconPicker.value = false }, onDismiss = { showIconPicker.value = false })
    }
    // One sheet serves both dates; editEnd is read once here, so confirm writes to the same set of
    // fields the sheet opened with.
    if (showDatePicker.value || pickingEnd.value) {
        val editEnd = pickingEnd.value
        DatePickerBottomSheet(
            isLunar = isLunar.value,
            year = if (editEnd) endYear.intValue else startYear.intValue,
            month = if (editEnd) endMonth.intValue else startMonth.intValue,
            day = if (editEnd) endDay.intValue else startDay.intValue,
            hour = if (editEnd) endHour.intValue else startHour.intValue,
            minute = if (editEnd) endMinute.intValue else startMinute.intValue,
            onConfirm = { y, m, d, h, min, lunar ->
                if (editEnd) {
                    endYear.intValue = y; endMonth.intValue = m; endDay.intValue = d; endHour.intValue = h; endMinute.intValue = min
                } else {
                    startYear.intValue = y; startMonth.intValue = m; startDay.intValue = d; startHour.intValue = h; startMinute.intValue = min
                    // Only a start pick sets the lunar flag; the end numbers are saved under
                    // whichever calendar the start uses.
                    isLunar.value = lunar
                }
                pickingEnd.value = false; showDatePicker.value = false
            },
            onDismiss = { pickingEnd.value = false; showDatePicker.value = false }
        )
    }
}
