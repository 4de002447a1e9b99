/*
 * Draws a month shift calendar for one schedule and lets the user add, edit, overwrite and delete
 * shift records on it. ShiftCalendarScreen keeps the selected month as a "yyyy-MM" string,
 * collects that month's records from ShiftViewModel, filters them by an optional member and hands
 * them to CalendarGrid, which splits the month into Monday-first week rows of DayCell entries.
 * Tapping a date or a record sets editDate or editRecord and opens ShiftEditDialog. A new entry is
 * first checked against existing records; on a match it is held in conflictForm until the
 * overwrite dialog is confirmed. RecordChipByPerson and RecordChipByShift draw a tinted chip for
 * one record or for one shift's group of names, marking swaps in orange.
 */
package app.ui.screens

import com.norrano.zltx.ui.screens.DayCell

import androidx.compose.material3.Icon

import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft

import androidx.compose.material.icons.Icons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftMemberEntity
import com.norrano.zltx.data.local.ShiftRecordEntity
import java.time.YearMonth
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norrano.zltx.viewmodel.ShiftViewModel
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter
import com.norrano.zltx.ui.screens.ShiftEditDialog
import com.norrano.zltx.ui.screens.WeekdayHeader

/**
 * Lays out one LazyColumn item per week of the month. Each row works out its own day numbers from
 * its week index, so the rows share no state beyond the parameters passed in.
 */
@Composable
fun CalendarGrid(
    month: YearMonth,
    records: List<ShiftRecordEntity>,
    members: List<ShiftMemberEntity>,
    definitions: List<ShiftDefinitionEntity>,
    selectedId: String,
    onDateClick: (String) -> Unit,
    onRecordClick: (ShiftRecordEntity) -> Unit
) {
    val totalDays = month.lengthOfMonth()
    val firstDayOfWeek = month.atDay(1).dayOfWeek.value // 1=Mon ... 7=Sun
    // The week count is the ceiling of (leading blank cells + days) / 7. A 31-day month starting
    // on Wednesday gives (2 + 31 + 6) / 7 = 5 rows, while one starting on Sunday needs (6 + 31 +
    // 6) / 7 = 6.
    val weeks = ((firstDayOfWeek - 1 + totalDays + 6) / 7)

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Every week receives the full record list; CalendarRow narrows it down to each day.
        items(weeks) { weekIdx ->
            CalendarRow(
                weekIdx = weekIdx,
                firstDayOfWeek = firstDayOfWeek,
                totalDays = totalDays,
                month = month,
                records = records,
                members = members,
                definitions = definitions,
                selectedId = selectedId,
                onDateClick = onDateClick,
                onRecordClick = onRecordClick
            )
        }
    }
}

/** One week of the month grid, Monday first; cells outside the month stay blank. */
@Composable
fun CalendarRow(
    weekIdx: Int,
    firstDayOfWeek: Int,
    totalDays: Int,
    month: YearMonth,
    records: List<ShiftRecordEntity>,
    members: List<ShiftMemberEntity>,
    definitions: List<ShiftDefinitionEntity>,
    selectedId: String,
    onDateClick: (String) -> Unit,
    onRecordClick: (ShiftRecordEntity) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        for (col in 0 until 7) {
            // Maps the column to a day of the month by shifting back by the blank cells before day
            // 1. With a Wednesday start (firstDayOfWeek 3), week 0 column 0 gives 0 + 0 - 2 + 1 =
            // -1, and column 2 gives day 1.
            val day = weekIdx * 7 + col - (firstDayOfWeek - 1) + 1
            // Values below 1 fall before the month and values above totalDays fall after it, so
            // both become blank cells.
            if (day in 1..totalDays) {
                // LocalDate.toString gives the ISO yyyy-MM-dd form, so a record only matches here
                // when its date string uses exactly that form.
                val date = month.atDay(day).toString()
                // Each cell gets only the records whose date equals its own. The expression col >=
                // 5 is true for the last two columns, which are Saturday and Sunday in this
                // Monday-first layout.
                DayCell(
                    day, records.filter { it.date == date }, members, definitions, selectedId, col >= 5,
                    { onDateClick(date) }, onRecordClick
                )
            } else {
                // A fixed 48.dp spacer keeps the following columns in place where no day exists.
                Spacer(modifier = Modifier.width(48.dp))
            }
        }
    }
}

@Composable
fun MonthHeader(month: YearMonth, onPrevious: () -> Unit, onNext: () -> Unit) {
    // The month number is not zero-padded, so month 3 shows as 3, not 03.
    val label = "${month.year}年${month.monthValue}月"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both arrows only report the tap; the caller owns the month state and decides the new
        // month.
        IconButton(onClick = onPrevious) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "上个月") }
        Text(
            text = label,
            fontSize = 17.sp,
            fontWeight = FontWeight(600),
            color = MaterialTheme.colorScheme.onSurface
        )
        IconButton(onClick = onNext) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "下个月") }
    }
}

@Composable
fun RecordChipByPerson(
    personName: String,
    shiftName: String,
    color: Color,
    record: ShiftRecordEntity,
    onClick: () -> Unit
) {
    // A record counts as swapped whenever swapWithName is non-null, even if the name is empty.
    // This one flag drives both the orange border and the extra line.
    val hasSwap = record.swapWithName != null
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 1.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(3.dp),
        color = color.copy(alpha = 0.2f),
        border = if (hasSwap) BorderStroke(1.5.dp, Color(0xFFFFB74D)) else null
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 2.dp, vertical = 1.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Person name and shift name are joined with no separator and cut to one line with an
            // ellipsis.
            Text(
                text = "$personName$shiftName",
                fontSize = 9.sp,
                fontWeight = FontWeight(500),
                color = color,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            if (hasSwap) {
                Text(
                    text = "↔${record.swapWithName}",
                    fontSize = 7.sp,
                    color = Color(0xFFFF8F00),
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
fun RecordChipByShift(
    shiftName: String,
    names: List<String>,
    color: Color,
    records: List<ShiftRecordEntity>,
    onClick: () -> Unit
) {
    // Unlike the per-person chip, this one never draws a swap border; a swap shows only as the
    // text line below.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 1.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(3.dp),
        color = color.copy(alpha = 0.2f)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 2.dp, vertical = 1.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = shiftName,
                fontSize = 9.sp,
                fontWeight = FontWeight(600),
                color = color,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Draws one line per name, in the order the caller supplies.
            names.forEach { name ->
                Text(
                    text = name,
                    fontSize = 8.sp,
                    color = color.copy(alpha = 0.7f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Only the first record with a swap partner is shown, so any further swaps in the same
            // group get no line.
            records.find { it.swapWithName != null }?.let {
                Text(
                    text = "↔${it.swapWithName}",
                    fontSize = 7.sp,
                    color = Color(0xFFFF8F00),
                    maxLines = 1
                )
            }
        }
    }
}

// The shift calendar screen. Composables used here and declared elsewhere:
//   fun BatchScheduleDialog(calendarId: Long, members: List<ShiftMemberEntity>, definitions: List<ShiftDefinitionEntity>, shiftViewModel: ShiftViewModel, onDismiss: () -> Unit, onDone: (Int) -> Unit)
//   fun CalendarGrid(month: YearMonth, records: List<ShiftRecordEntity>, members: List<ShiftMemberEntity>, definitions: List<ShiftDefinitionEntity>, selectedId: String, onDateClick: (String) -> Unit, onRecordClick: (ShiftRecordEntity) -> Unit)
//   fun MonthHeader(month: YearMonth, onPrevious: () -> Unit, onNext: () -> Unit)
//   fun ShiftEditDialog(dateText: String, members: List<ShiftMemberEntity>, shifts: List<ShiftDefinitionEntity>, existingRecord: ShiftRecordEntity?, onDismiss: () -> Unit, onConfirm: (Long, Long, String?, String) -> Unit, onDelete: (() -> Unit)?)
//   fun WeekdayHeader()
@Composable
fun ShiftCalendarScreen(scheduleId: Long, viewModel: ShiftViewModel = viewModel()) {
    // The month is kept as a yyyy-MM string and parsed back into a YearMonth when needed. The same
    // pattern is used for the initial value and in both arrow handlers, so YearMonth.parse always
    // receives that form.
    var month by remember { mutableStateOf(YearMonth.now().format(DateTimeFormatter.ofPattern("yyyy-MM"))) }
    val scope = rememberCoroutineScope()
    // The chosen mode label itself is passed to CalendarGrid as selectedId, so changing a label's
    // text changes the value DayCell receives.
    val pickMode = remember { mutableStateOf("按人") }
    val modes = listOf("按人", "按班次")
    // Re-parsed only when the month string changes.
    val currentYearMonth = remember(month) { YearMonth.parse(month) }
    // Records start as an empty list until the month's flow first emits.
    val records by viewModel.getRecordsForMonth(scheduleId, month).collectAsState(emptyList())
    
    val showBatchDialog = remember { mutableStateOf(false) }
    val editDate = remember { mutableStateOf<String?>(null) }
    val editRecord = remember { mutableStateOf<ShiftRecordEntity?>(null) }
    val showEditDialog = remember { mutableStateOf(false) }
    val remarkText = remember { mutableStateOf("") }
    val showConflictDialog = remember { mutableStateOf(false) }
    // Holds the pending new entry while the overwrite question is open. Together with
    // showConflictDialog, it gates the conflict dialog.
    val conflictForm = remember { mutableStateOf<RecordFormState?>(null) }
    // The id of the record that the confirmed overwrite replaces.
    val conflictRecordId = remember { mutableStateOf<Long?>(null) }
    // A null value means no member filter; otherwise only that member's records reach the grid.
    val filterMemberId = remember { mutableStateOf<Long?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    
    // Members and definitions are read once per scheduleId through the view model's synchronous
    // getters. They are not read again while scheduleId stays the same.
    val members = remember(scheduleId) { viewModel.getMembersSync(scheduleId) }
    val definitions = remember(scheduleId) { viewModel.getDefinitionsSync(scheduleId) }

    // Filtering happens before the grid, so DayCell never sees records of members hidden by the
    // chip row.
    val filteredRecords = records.filter {
        if (filterMemberId.value == null) true else it.memberId == filterMemberId.value
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    modes.forEach { mode ->
                        TextButton(onClick = { pickMode.value = mode }) {
                            Text(mode, color = if (pickMode.value == mode) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                                fontWeight = if (pickMode.value == mode) FontWeight(600) else FontWeight.Normal, fontSize = 14.sp)
                        }
                    }
                }
            }

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the chip row take whatever width the batch button leaves, and
                // scroll sideways when the members do not fit.
                Row(modifier = Modifier.weight(1f).horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    FilterChip(selected = filterMemberId.value == null, onClick = { filterMemberId.value = null }, label = { Text("全部", fontSize = 12.sp) },
                        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = MaterialTheme.colorScheme.primaryContainer, selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer))
                    members.forEach { member ->
                        FilterChip(selected = filterMemberId.value == member.id, onClick = { filterMemberId.value = member.id }, label = { Text(member.name, fontSize = 12.sp) },
                            colors = FilterChipDefaults.filterChipColors(selectedContainerColor = MaterialTheme.colorScheme.primaryContainer, selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer))
                    }
                }

                Spacer(Modifier.width(2.dp))
                // The clip and the shape match, so the click ripple stays inside the rounded
                // corners.
                Surface(
                    modifier = Modifier.clip(RoundedCornerShape(14.dp)).clickable { showBatchDialog.value = true },
                    shape = RoundedCornerShape(14.dp),
                    color = MaterialTheme.colorScheme.secondaryContainer
                ) { Text("批量排班") }
            }
            Spacer(Modifier.height(8.dp))
            
            MonthHeader(
                month = currentYearMonth,
                onPrevious = { month = currentYearMonth.minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy-MM")) },
                onNext = { month = currentYearMonth.plusMonths(1).format(DateTimeFormatter.ofPattern("yyyy-MM")) }
            )
            Spacer(Modifier.height(4.dp))
            
            WeekdayHeader()
            Spacer(Modifier.height(2.dp))
            
        // A date tap clears editRecord and a record tap clears editDate, so the edit dialog below
        // can tell a new entry from an edit by which of the two is set.
        CalendarGrid(
            month = currentYearMonth,
            records = filteredRecords,
            members = members,
            definitions = definitions,
            selectedId = pickMode.value,
            onDateClick = { dateStr ->
                editDate.value = dateStr; editRecord.value = null
                if (members.isEmpty() || definitions.isEmpty()) {
                    // With no members or no shift definitions, the tap shows a snackbar instead of
                    // opening the edit dialog, although editDate has already been set.
                    scope.launch { snackbarHostState.showSnackbar("请先添加成员和班次") }
                } else {
                    showEditDialog.value = true
                }
            },
            onRecordClick = { record ->
                editRecord.value = record; editDate.value = null
                showEditDialog.value = true
            }
        )
        }
        // Placed after the Column inside the Box, so snackbars are drawn over the calendar.
        SnackbarHost(snackbarHostState)
    }
    
    if (showEditDialog.value) {
        // The date comes from editDate for a new entry or from the record for an edit. If both are
        // null, the return leaves ShiftCalendarScreen for this pass, so the batch and conflict
        // dialogs below are not composed either.
        val currentDate = editDate.value ?: editRecord.value?.date ?: return
        val currentRecord = editRecord.value
        ShiftEditDialog(
            dateText = currentDate,
            members = members,
            shifts = definitions,
            existingRecord = currentRecord,
            onDismiss = { showEditDialog.value = false; editDate.value = null; editRecord.value = null },
            onConfirm = { memberId, definitionId, detail, note ->
                if (editRecord.value != null) {
                    // An edit passes the record's id to saveRecord and closes the dialog without
                    // any conflict check.
                    viewModel.saveRecord(scheduleId, memberId, definitionId, currentDate, detail, note, editRecord.value!!.id)
                    showEditDialog.value = false; editDate.value = null; editRecord.value = null
                } else {
                    // An existing record for this member on that day asks for confirmation first
                    viewModel.checkExistingRecord(scheduleId, memberId, currentDate) { existing ->
                        if (existing != null) {
                            // The edit dialog stays open behind the conflict dialog. The note is
                            // stored in remarkText and the existing record's id in
                            // conflictRecordId, so confirming overwrites that record.
                            conflictForm.value = RecordFormState(memberId, definitionId, currentDate, detail)
                            conflictRecordId.value = existing.id
                            remarkText.value = note
                            showConflictDialog.value = true
                        } else {
                            // This save without an id runs only when the check found no record for
                            // this member on that day.
                            viewModel.saveRecord(scheduleId, memberId, definitionId, currentDate, detail, note)
                            showEditDialog.value = false; editDate.value = null; editRecord.value = null
                        }
                    }
                }
            },
            onDelete = if (currentRecord != null) {
                {
                    // Deletes whatever record is in editRecord at tap time. onDelete is only
                    // offered when the dialog opened on an existing record.
                    editRecord.value?.let { viewModel.deleteRecord(it) }
                    showEditDialog.value = false; editDate.value = null; editRecord.value = null
                }
            } else null
        )
    }
    
    // The Int reported through onDone is shown as its decimal text in a snackbar. The dialog
    // closes on both done and dismiss.
    if (showBatchDialog.value) {
        BatchScheduleDialog(
            calendarId = scheduleId,
            members = members,
            definitions = definitions,
            shiftViewModel = viewModel,
            onDismiss = { showBatchDialog.value = false },
            onDone = { msg ->
                scope.launch { snackbarHostState.showSnackbar(msg.toString()) }
                showBatchDialog.value = false
            }
        )
    }
    
    // Confirm saves the held form with the stored note and the old record's id, then closes both
    // dialogs and clears the edit state. Cancel clears conflictForm but leaves the edit dialog
    // open, returning the user to the form. conflictRecordId is not cleared, but it is always set
    // again before this dialog can next appear.
    if (showConflictDialog.value && conflictForm.value != null) {
        // Falls back to a fixed placeholder name when the member id is not in the loaded list.
        val memberName = members.find { it.id == conflictForm.value?.memberId }?.name ?: "该同事"
        AlertDialog(
            onDismissRequest = { showConflictDialog.value = false; conflictForm.value = null },
            confirmButton = {
                TextButton(onClick = {
                    conflictForm.value?.let { form ->
                        viewModel.saveRecord(scheduleId, form.memberId, form.definitionId, form.date, form.detail, remarkText.value, conflictRecordId.value)
                    }
                    showConflictDialog.value = false; conflictForm.value = null
                    showEditDialog.value = false; editDate.value = null; editRecord.value = null
                }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { showConflictDialog.value = false; conflictForm.value = null }) { Text("取消") } },
            title = { Text("排班冲突") },
            text = { Text(memberName + "当天已有排班，是否覆盖？") }
        )
    }
}
