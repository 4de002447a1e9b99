/*
 * Builds the form for creating an event. Every field lives in remembered Compose state, and the
 * screen hands those state holders to row helpers and bottom sheets that edit them in place. A
 * local save function turns the fields into an Event, and it runs from the bottom button or from
 * the action registered on the view model with setSaveAction, which is cleared when the screen
 * leaves composition. One date picker sheet serves both the start and end fields, with pickingEnd
 * choosing which set it reads and writes. A category created in the inline dialog is found by name
 * among ids unknown before creation, so it can be selected once the list updates.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.LunarCalendar
import com.norrano.zltx.model.Category
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.LoopType
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import java.time.LocalDate
import java.time.LocalDateTime
import ui.components.AppBottomSheet

@Composable
fun AddEventScreen(
    navController: NavController,
    viewModel: MainViewModel,
    categoryId: Long? = null,
    onSaved: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    hideAppearance: Boolean = false
) {
    // Most fields keep both the State object and a delegated var. The var is read and written
    // inside this function, while the State object itself is handed to row helpers so they can
    // change the value directly.
    val titleState = remember { mutableStateOf("") }
    var title by titleState
    val iconState = remember { mutableStateOf("") }
    var icon by iconState
    var isPinned by remember { mutableStateOf(false) }
    val isLunarState = remember { mutableStateOf(false) }
    var isLunar by isLunarState
    // Start date and time default to the clock at first composition; remember keeps these values
    // across recompositions, so they stay fixed while the form is open.
    val startYearState = remember { mutableIntStateOf(LocalDate.now().year) }
    var startYear by startYearState
    val startMonthState = remember { mutableIntStateOf(LocalDate.now().monthValue) }
    var startMonth by startMonthState
    val startDayState = remember { mutableIntStateOf(LocalDate.now().dayOfMonth) }
    var startDay by startDayState
    val startHourState = remember { mutableIntStateOf(LocalDateTime.now().hour) }
    var startHour by startHourState
    val startMinuteState = remember { mutableIntStateOf(LocalDateTime.now().minute) }
    var startMinute by startMinuteState
    // The display-mode flag is saved as isCountdown. It also decides whether the future-date check
    // runs, whether the reminder rows show and whether the end-point rows show.
    val isAllDayState = remember { mutableStateOf(true) }
    var isAllDay by isAllDayState
    // Saved as isPreciseTime. When it is off, the start time is stored as 00:00 and the future
    // check compares only the date with today.
    val showTimeState = remember { mutableStateOf(true) }
    var showTime by showTimeState
    // Starts at id 1 until a preset categoryId or a picker choice replaces it. The save uses
    // whatever id is here; if no loaded category has it, currentCategory is null.
    var selectedCategoryId by remember { mutableLongStateOf(1L) }
    // Null is allowed here; the save then falls back to the same hex string.
    val eventColorState = remember { mutableStateOf<String?>("#2196F3") }
    var eventColor by eventColorState
    val loopTypeState = remember { mutableStateOf(LoopType.NONE) }
    var loopType by loopTypeState
    val noteState = remember { mutableStateOf("") }
    var note by noteState
    var reminderEnabled by remember { mutableStateOf(true) }
    // Advance-reminder day offsets edited by the chip row and saved as advanceDaysList; the list
    // is empty by default.
    val selectedReminderDaysState = remember { mutableStateOf<List<Int>>(emptyList()) }
    var selectedReminderDays by selectedReminderDaysState
    // Card background key saved as backgroundImage. getBackgroundBrush maps the gradient_ keys to
    // brushes and returns null for this default value.
    val backgroundStyleState = remember { mutableStateOf("default") }
    var backgroundStyle by backgroundStyleState

    // Time range State
    var hasEndTime by remember { mutableStateOf(false) }
    // The end fields mirror the start ones. They reach the saved event only when the display-mode
    // flag is off and hasEndTime is on; otherwise the event gets an empty end date and 00:00.
    val endYearState = remember { mutableIntStateOf(LocalDate.now().year) }
    var endYear by endYearState
    val endMonthState = remember { mutableIntStateOf(LocalDate.now().monthValue) }
    var endMonth by endMonthState
    val endDayState = remember { mutableIntStateOf(LocalDate.now().dayOfMonth) }
    var endDay by endDayState
    val endHourState = remember { mutableIntStateOf(LocalDateTime.now().hour) }
    var endHour by endHourState
    val endMinuteState = remember { mutableIntStateOf(LocalDateTime.now().minute) }
    var endMinute by endMinuteState

    // Either flag being true shows the shared picker sheet. The start row is given
    // showDatePickerState, and the end row is given pickingEndState, which routes the sheet to the
    // end fields.
    val showDatePickerState = remember { mutableStateOf(false) }
    var showDatePicker by showDatePickerState
    val pickingEndState = remember { mutableStateOf(false) }
    var pickingEnd by pickingEndState
    
    // Read from the view model at each composition. The effect below that is keyed on this list
    // restarts when a recomposition sees a different list.
    val categories = viewModel.categories.value
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Shown in the snackbar slot and cleared by the effect below.
    var errorMessage by remember { mutableStateOf<String?>(null) }
    
    // Keyed on the message, so a different message cancels the running delay and starts a fresh
    // 2000 ms wait. Setting the same text again does not change the key and does not restart the
    // wait.
    LaunchedEffect(errorMessage) {
        if (errorMessage != null) {
            delay(2000L)
            errorMessage = null
        }
    }
    
    // Runs once on first composition. It copies the preselected date into both the start and end
    // fields but leaves the hours and minutes at the current clock time, then clears it, so a form
    // opened later from elsewhere starts on today again.
    LaunchedEffect(Unit) {
        viewModel.preselectedDate?.let { date ->
            startYear = date.year
            startMonth = date.monthValue
            startDay = date.dayOfMonth
            endYear = date.year
            endMonth = date.monthValue
            endDay = date.dayOfMonth
        }
        viewModel.setPreselectedDate(null)
    }

    // Removes the registered save action when this screen leaves composition, so the view model no
    // longer holds a callback that closes over this form's state.
    DisposableEffect(Unit) {
        onDispose { viewModel.setSaveAction(null) }
    }

    // 预设分类
    LaunchedEffect(categoryId) {
        // Runs when categoryId changes and searches the list captured in that composition. If the
        // categories are not loaded yet, nothing is selected, and the effect does not run again
        // when the list arrives because the list is not a key. A match also copies the category's
        // icon into the event icon.
        categoryId?.let { id ->
            val cat = categories.find { it.id == id }
            cat?.let {
                selectedCategoryId = it.id
                icon = it.icon
            }
        }
    }

    val showCategoryPickerState = remember { mutableStateOf(false) }
    var showCategoryPicker by showCategoryPickerState
    val showLoopPickerState = remember { mutableStateOf(false) }
    var showLoopPicker by showLoopPickerState
    val showIconPickerState = remember { mutableStateOf(false) }
    var showIconPicker by showIconPickerState
    // Name and icon for the inline dialog; both are reset to empty each time the dialog is opened
    // from the category sheet.
    var showNewCategoryDialog by remember { mutableStateOf(false) }
    var showCategoryIconPicker by remember { mutableStateOf(false) }
    var newCategoryName by remember { mutableStateOf("") }
    var newCategoryIcon by remember { mutableStateOf("") }
    // Set when the dialog is confirmed and cleared once the effect below finds the new category.
    var pendingCategoryName by remember { mutableStateOf<String?>(null) }
    // Snapshot of the ids that existed just before the add call, so an older category with the
    // same name is never picked.
    var knownCategoryIds by remember { mutableStateOf(emptySet<Long>()) }
    // Selects a category created from the dialog once it shows up in the list.
    LaunchedEffect(categories, pendingCategoryName) {
        // With no pending name the effect exits at once. A match clears the pending name, which
        // stops further searching. Example: known ids are {1, 2}, an older "Work" has id 2 and the
        // new "Work" arrives as id 3; only id 3 passes the filter.
        val name = pendingCategoryName ?: return@LaunchedEffect
        categories.find { it.name == name && it.id !in knownCategoryIds }?.let {
            selectedCategoryId = it.id
            pendingCategoryName = null
        }
    }
    // Null when the selected id has no match in the loaded list.
    val currentCategory = categories.find { it.id == selectedCategoryId }

    // Checks the title, formats the start date as a solar yyyy-MM-dd string, and checks that the
    // target is in the future only for non-repeating events while the display-mode flag is on. It
    // then fills the end fields, adds the Event, and leaves through onSaved or a back-stack pop.
    // Each failure sets errorMessage and returns without saving.
    fun doSave() {
        if (title.isBlank()) {
            errorMessage = "请输入事件标题"
        } else {
            // A lunar date goes through LunarCalendar.toSolarDate with the false argument shown.
            // If that returns null, the entered numbers are formatted unchanged as a solar date;
            // for example 2024, 3, 5 becomes 2024-03-05.
            val finalStartDate = if (isLunar) {
                val solar = LunarCalendar.toSolarDate(startYear, startMonth, startDay, false)
                solar?.let { "%04d-%02d-%02d".format(it.year, it.monthValue, it.dayOfMonth) }
                    ?: "%04d-%02d-%02d".format(startYear, startMonth, startDay)
            } else {
                "%04d-%02d-%02d".format(startYear, startMonth, startDay)
            }

            // Without precise time the stored time is 00:00, whatever the hour and minute fields
            // hold.
            val finalStartTime = if (showTime) "%02d:%02d".format(startHour, startMinute) else "00:00"
            
            // 逻辑验证：非循环事件的目标日期/时间需晚于当前
            if (loopType == LoopType.NONE && isAllDay) {
                // LocalDate.parse throws when the numbers do not form a real date, for example
                // 2023-02-30. That case sets the format error and stops the save.
                try {
                    val targetDate = LocalDate.parse(finalStartDate)
                    // With precise time, the full date-time must be after now. Without it, the
                    // date must be after today, so today itself is rejected. Example: on
                    // 2024-05-10 a target of 2024-05-10 fails and 2024-05-11 passes.
                    if (showTime) {
                        val targetTime = targetDate.atTime(startHour, startMinute)
                        if (!targetTime.isAfter(LocalDateTime.now())) {
                            errorMessage = "目标时间需晚于当前时间"
                            return
                        }
                    } else {
                        if (!targetDate.isAfter(LocalDate.now())) {
                            errorMessage = "目标日期需晚于今天"
                            return
                        }
                    }
                } catch (e: Exception) {
                    errorMessage = "日期格式异常"
                    return
                }
            }

            // These defaults are what an event without an end point stores.
            var finalEndDate = ""
            var finalEndTime = "00:00"

            // Uses the same lunar conversion and unchanged-numbers fallback as the start date. The
            // end time is always stored as hour and minute, even when precise time is off.
            if (!isAllDay && hasEndTime) {
                finalEndDate = if (isLunar) {
                    val solar = LunarCalendar.toSolarDate(endYear, endMonth, endDay, false)
                    solar?.let { "%04d-%02d-%02d".format(it.year, it.monthValue, it.dayOfMonth) }
                        ?: "%04d-%02d-%02d".format(endYear, endMonth, endDay)
                } else {
                    "%04d-%02d-%02d".format(endYear, endMonth, endDay)
                }
                finalEndTime = "%02d:%02d".format(endHour, endMinute)
            }
            
            // Title and note are stored trimmed, a blank icon falls back to the calendar emoji,
            // and isCountdown takes the display-mode flag.
            viewModel.addEvent(
                Event(
                    title = title.trim(),
                    targetDate = finalStartDate,
                    targetTime = finalStartTime,
                    endDate = finalEndDate,
                    endTime = finalEndTime,
                    isLunar = isLunar,
                    categoryId = selectedCategoryId,
                    isCountdown = isAllDay,
                    isPinned = isPinned,
                    isPreciseTime = showTime,
                    colorHex = eventColor ?: "#2196F3",
                    iconEmoji = icon.ifBlank { "📅" },
                    loopType = loopType,
                    note = note.trim(),
                    reminderEnabled = reminderEnabled,
                    advanceDaysList = selectedReminderDays,
                    backgroundImage = backgroundStyle
                )
            )
            // When onSaved is given, it replaces the back-stack pop, so an embedding host decides
            // what follows a save.
            if (onSaved != null) onSaved() else navController.popBackStack()
        }
    }

    // Remembered once, so every SideEffect registers the same object, which calls the doSave from
    // the first composition. That doSave reads the form through the remembered State objects, so
    // it still sees current field values.
    val saveAction = remember { { doSave() } }

    // SideEffect runs after every successful composition and re-registers the action; the
    // DisposableEffect above clears it on exit.
    SideEffect { viewModel.setSaveAction(saveAction) }

    // The snackbar slot draws a plain rounded box with the error text rather than a SnackbarHost,
    // and it is present only while errorMessage is set.
    Scaffold(
        snackbarHost = {
            if (errorMessage != null) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surface)
                            .padding(horizontal = 24.dp, vertical = 10.dp)
                    ) {
                        // The non-null assertion sits inside the branch that checked errorMessage
                        // for null in the same composition.
                        Text(text = errorMessage!!, color = Color.Black, fontSize = 14.sp)
                    }
                }
            }
        }
    ) { innerPadding ->

        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState).padding(horizontal = 20.dp).padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // 标题
            FormRow("标题") {
                // The value returned by AddEventFormRowField is invoked with this RowScope, so the
                // field is laid out in the row after the label.
                AddEventFormRowField(titleState)(this)
            }
            // The 72 dp start inset equals FormRow's label width, so each divider starts under the
            // controls rather than under the labels.
            Box(modifier = Modifier.padding(start = 72.dp)) {
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            }

            // 日期选择
            FormRow("目标日期") {
                // Receives the start State objects, the lunar and precise-time flags, and
                // showDatePickerState as its expanded state. Setting that state opens the shared
                // picker on the start fields.
                ScoreSummaryRow(startYearState, startMonthState, startDayState, startHourState, startMinuteState, isLunarState, showTimeState, expandedState = showDatePickerState)(this)
            }
            Box(modifier = Modifier.padding(start = 72.dp)) {
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            }

            FormRow("显示模式") {
                // Edits isAllDayState, which switches between the end-point rows and the reminder
                // rows below.
                FilterRowContent(selected = isAllDayState)
            }
            Box(modifier = Modifier.padding(start = 72.dp)) {
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            }

            // 截止点
            if (!isAllDay) {
                // Shown only while the display-mode flag is off. Switching it off keeps the end
                // field values, but the save then ignores them.
                SwitchFormRow("设置截止点", hasEndTime) { hasEndTime = it }

                if (hasEndTime) {
                    FormRow("截止点") {
                        // The end picker row always shows hours and minutes, matching how the end
                        // time is stored.
                        // A tap sets pickingEnd, which opens the shared picker on the end fields.
                        AddEventFormRow(
                            endYearState, endMonthState, endDayState,
                            endHourState, endMinuteState,
                            expandedState = pickingEndState, visibleState = showDatePickerState
                        )
                    }
                    Box(modifier = Modifier.padding(start = 72.dp)) {
                        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
                    }
                }
            }

            SwitchFormRow("置顶该事件", isPinned) { isPinned = it }
            Box(modifier = Modifier.padding(start = 72.dp)) {
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            }
            SwitchFormRow("精准时间", showTime) { showTime = it }
            Box(modifier = Modifier.padding(start = 72.dp)) {
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            }

            // 提醒
            if (isAllDay) {
                // Shown only in the display mode where isAllDay is on. When the rows are hidden,
                // reminderEnabled and the chosen days keep their values and are still saved.
                SwitchFormRow("开启提醒", reminderEnabled) { reminderEnabled = it }
                Box(modifier = Modifier.padding(start = 72.dp)) {
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
                }
                FormRow("提前提醒") {
                    ReminderDayChips(selectedReminderDaysState)(this)
                }
                Box(modifier = Modifier.padding(start = 72.dp)) {
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
                }
            }
            
            // 分类、循环
            FormRow("分类") {
                // currentCategory may be null here when the selected id has no loaded match.
                CategoryPickerRow(showCategoryPickerState, currentCategory)(this)
            }
            Box(modifier = Modifier.padding(start = 72.dp)) {
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            }
            FormRow("循环周期") {
                LoopTypeRowContent(expanded = showLoopPickerState, loopType = loopTypeState)
            }
            Box(modifier = Modifier.padding(start = 72.dp)) {
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            }

            // With hideAppearance set, the color, background and icon rows are hidden. The save
            // still uses whatever those fields hold: the defaults, or the preset category's icon.
            if (!hideAppearance) {
                FormRow("事件颜色") {
                    ColorPickerRow(selectedColor = eventColorState)
                }
                FormRow("卡片背景") {
                    FormRowContent(title = backgroundStyleState)
                }
            }
            FormRow("备注") {
                FormTextFieldRow(textState = noteState)
            }
            Box(modifier = Modifier.padding(start = 72.dp)) {
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
            }

            if (!hideAppearance) {
                FormRow("图标") {
                    with(IconPickerRowContent(expanded = showIconPickerState, nickname = iconState)) { invoke() }
                }
                Box(modifier = Modifier.padding(start = 72.dp)) {
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
                }
            }

            Spacer(modifier = Modifier.height(32.dp))
            
            // 底部按钮
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel uses onCancel when it is given and otherwise pops the back stack; nothing
                // is saved.
                OutlinedButton(onClick = { if (onCancel != null) onCancel() else navController.popBackStack() }, modifier = Modifier.weight(1f), shape = RoundedCornerShape(8.dp)) { 
                 
                }
                // Runs the same doSave that is registered on the view model.
                Button(onClick = { doSave() }, modifier = Modifier.weight(1f), shape = RoundedCornerShape(8.dp)) { 
                   
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    // The sheets and dialogs are drawn after the Scaffold. Each one shows while its flag is true
    // and closes by clearing that flag in its callbacks.
    if (showCategoryPicker) {
        // Choosing to add a new category closes this sheet and opens the dialog with an empty name
        // and icon.
        CategoryPickerSheet(
            categories = categories,
            currentId = selectedCategoryId,
            onSelect = { selectedCategoryId = it; showCategoryPicker = false },
            onDismiss = { showCategoryPicker = false },
            onAddNew = {
                showCategoryPicker = false
                newCategoryName = ""
                newCategoryIcon = ""
                showNewCategoryDialog = true
            }
        )
    }
    if (showLoopPicker) {
        LoopPickerSheet(selected = loopType, onSelect = { loopType = it; showLoopPicker = false }, onDismiss = { showLoopPicker = false })
    }
    if (showIconPicker) {
        IconPickerSheet(
            selected = icon,
            onSelect = { icon = it; showIconPicker = false },
            onDismiss = { showIconPicker = false }
        )
    }
    if (showNewCategoryDialog) {
        // Confirming snapshots the current ids, records the trimmed name as pending, asks the view
        // model to add the category, and copies the chosen icon, or the folder fallback, into the
        // event icon. The confirm button is disabled while the name is blank.
        AlertDialog(
            onDismissRequest = { showNewCategoryDialog = false },
            title = {  },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedTextField(
                        value = newCategoryName, onValueChange = { newCategoryName = it },
                        modifier = Modifier.fillMaxWidth(), label = {  }, singleLine = true,
                    )
                    Column {
                        Text("图标", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        Spacer(modifier = Modifier.height(6.dp))
                        // Tapping this box opens a second icon picker that writes only
                        // newCategoryIcon, not the event icon.
                        Box(
                            modifier = Modifier.size(48.dp).clip(RoundedCornerShape(12.dp))
                                .background(MaterialTheme.colorScheme.primaryContainer).clickable { showCategoryIconPicker = true },
                            contentAlignment = Alignment.Center
                        ) { Text(newCategoryIcon.ifBlank { "📁" }, fontSize = 24.sp) }
                    }
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        knownCategoryIds = categories.map { it.id }.toSet()
                        pendingCategoryName = newCategoryName.trim()
                        viewModel.addCategory(newCategoryName.trim(), newCategoryIcon.ifBlank { "📁" })
                        icon = newCategoryIcon.ifBlank { "📁" }
                        showNewCategoryDialog = false
                    },
                    enabled = newCategoryName.isNotBlank()
                ) {  }
            },
            dismissButton = { TextButton(onClick = { showNewCategoryDialog = false }) {  } }
        )
    }
    // Shares IconPickerSheet with the event icon picker but has its own flag and target field.
    if (showCategoryIconPicker) {
        IconPickerSheet(
            selected = newCategoryIcon,
            onSelect = { newCategoryIcon = it; showCategoryIconPicker = false },
            onDismiss = { showCategoryIconPicker = false }
        )
    }

    // Picker Sheet
    if (showDatePicker || pickingEnd) {
        // Values come from the end or the start fields depending on pickingEnd. If both flags are
        // true, pickingEnd wins. The lunar flag always comes from the start settings.
        val dLunar = isLunar
        val dYear = if (pickingEnd) endYear else startYear
        val dMonth = if (pickingEnd) endMonth else startMonth
        val dDay = if (pickingEnd) endDay else startDay
        val dHour = if (pickingEnd) endHour else startHour
        val dMinute = if (pickingEnd) endMinute else startMinute

        // On confirm, only the start branch stores the lunar flag returned by the sheet, so the
        // end date is always read with the start's calendar choice. Both branches clear
        // showDatePicker, only the end branch also clears pickingEnd, and dismissing clears both
        // flags.
        DatePickerBottomSheet(
            isLunar = dLunar,
            year = dYear,
            month = dMonth,
            day = dDay,
            hour = dHour,
            minute = dMinute,
            onConfirm = { y, m, d, h, min, lunar ->
                if (pickingEnd) {
                    endYear = y; endMonth = m; endDay = d; endHour = h; endMinute = min
                    pickingEnd = false
                } else {
                    startYear = y; startMonth = m; startDay = d; startHour = h; startMinute = min
                    isLunar = lunar
                }
                showDatePicker = false
            },
            onDismiss = { pickingEnd = false; showDatePicker = false }
        )
    }
}

/**
 * Lists every category with its icon and name, and puts a check on the one whose id equals
 * currentId. Tapping a row passes its id to onSelect. The last row calls onAddNew, and closing the
 * sheet is handled by the caller's callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryPickerSheet(
    categories: List<Category>,
    currentId: Long,
    onSelect: (Long) -> Unit,
    onDismiss: () -> Unit,
    onAddNew: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-open state.
    AppBottomSheet(onDismiss, rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 24.dp)) {
            Text("选择分类", modifier = Modifier.padding(bottom = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            categories.forEach { category ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(category.id) }.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(category.icon, modifier = Modifier.padding(end = 12.dp), fontSize = 20.sp)
                    Text(category.name, modifier = Modifier.weight(1f), fontSize = 16.sp)
                    if (category.id == currentId) {
                        Icon(Icons.Default.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    }
                }
                HorizontalDivider()
            }
            // Each category row already ends with a divider, so this extra one makes a double line
            // above the add row.
            HorizontalDivider()
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onAddNew() }.padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Default.Add, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Spacer(modifier = Modifier.width(8.dp))
                Text("新建分类", color = MaterialTheme.colorScheme.primary, fontSize = 16.sp)
            }
        }
    }
}

/**
 * Lays the preset icons out in a wrapping FlowRow with 12 dp gaps. PresetIconItem gets the current
 * selection and onSelect, and its result is invoked with the flow row scope.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun IconPickerSheet(selected: String, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    AppBottomSheet(onDismiss, rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 24.dp)) {
            Text("选择图标", modifier = Modifier.padding(bottom = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                PresetIconItem(selected, onSelect)(this)
            }
        }
    }
}

/**
 * Shows one row per LoopType constant in declaration order, labeled with displayName. A check
 * marks the type equal to selected, and tapping a row hands its type to onSelect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoopPickerSheet(selected: LoopType, onSelect: (LoopType) -> Unit, onDismiss: () -> Unit) {
    AppBottomSheet(onDismiss, rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 24.dp)) {
            Text("循环周期", modifier = Modifier.padding(bottom = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            LoopType.values().forEach { type ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(type) }.padding(vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(type.displayName, modifier = Modifier.weight(1f), fontSize = 16.sp)
                    if (type == selected) {
                        Icon(Icons.Default.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    }
                }
                HorizontalDivider()
            }
        }
    }
}

/**
 * Puts a fixed 72 dp label before the caller's content in one Row, which is why dividers elsewhere
 * are inset by 72 dp. The content runs in RowScope, so it can use weight to fill the remaining
 * width.
 */
@Composable
fun FormRow(label: String, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, modifier = Modifier.width(72.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        content()
    }
}

/**
 * Uses the same 72 dp label as FormRow, with SpaceBetween pushing the switch to the right edge.
 * The checked value belongs to the caller, which must update it in onCheckedChange for the switch
 * to move.
 */
@Composable
fun SwitchFormRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, modifier = Modifier.width(72.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Maps each gradient_ key to a two-color linear gradient. Any other key, including "default",
 * gives null, meaning there is no gradient for that style.
 */
@Composable
fun getBackgroundBrush(style: String): Brush? {
    return when (style) {
        "gradient_blue" -> Brush.linearGradient(listOf(Color(0xFF4A7FE8), Color(0xFF64B5F6)))
        "gradient_dark" -> Brush.linearGradient(listOf(Color(0xFF263238), Color(0xFF455A64)))
        "gradient_pink" -> Brush.linearGradient(listOf(Color(0xFFFF4081), Color(0xFFF8BBD0)))
        "gradient_orange" -> Brush.linearGradient(listOf(Color(0xFFFF9800), Color(0xFFFFCC80)))
        "gradient_purple" -> Brush.linearGradient(listOf(Color(0xFF9C27B0), Color(0xFFCE93D8)))
        "gradient_red" -> Brush.linearGradient(listOf(Color(0xFFFF6B6B), Color(0xFFFF8E53)))
        "gradient_green" -> Brush.linearGradient(listOf(Color(0xFF4CAF50), Color(0xFF81C784)))
        else -> null
    }
}
