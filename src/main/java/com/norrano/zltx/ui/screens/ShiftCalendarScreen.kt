/*
 * Provides the Compose pieces of a shift calendar: a modal editor for one day's shift record, a
 * Monday-first weekday header row and a day cell that lists that day's records. The editor keeps
 * its selections in local remembered state and hands them back only through onConfirm, while
 * clearing goes through a second confirmation dialog before onDelete runs. The header labels and
 * each day cell are 48dp wide, so their columns can line up. Day cells resolve member and shift
 * ids against the given lists and show records either one per person or grouped by shift,
 * depending on groupMode.
 */
package com.norrano.zltx.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftMemberEntity
import com.norrano.zltx.data.local.ShiftRecordEntity

import java.time.LocalDate
import androidx.compose.ui.text.style.TextAlign
import app.ui.screens.RecordChipByPerson
import app.ui.screens.RecordChipByShift

// Dialog for editing one day's shift record: member, shift, swap and note fields,
// a swap candidate list and a confirmation before the record is cleared.
@Composable
fun ShiftEditDialog(
    dateText: String,
    members: List<ShiftMemberEntity>,
    shifts: List<ShiftDefinitionEntity>,
    existingRecord: ShiftRecordEntity? = null,
    onDismiss: () -> Unit,
    onConfirm: (memberId: Long, shiftId: Long, swapWithName: String?, note: String) -> Unit,
    onDelete: (() -> Unit)? = null,
) {
    // Initial values come from the existing record, else the first list entry, else 0L; for
    // example, no record and an empty members list gives 0L. remember has no keys, so these are
    // read only on first composition, and a later change to existingRecord or the lists does not
    // reset them.
    var selectedMemberId by remember { mutableStateOf(existingRecord?.memberId ?: members.firstOrNull()?.id ?: 0L) }
    var selectedShiftId by remember { mutableStateOf(existingRecord?.shiftId ?: shifts.firstOrNull()?.id ?: 0L) }
    var swapWithName by remember { mutableStateOf(existingRecord?.swapWithName ?: "") }
    // expanded controls the swap candidate list: any typing opens it, and choosing a candidate or
    // tapping the clear icon closes it.
    var expanded by remember { mutableStateOf(false) }
    var noteText by remember { mutableStateOf(existingRecord?.note ?: "") }
    // Drives the second AlertDialog declared after the main one, so both dialogs can be on screen
    // at the same time.
    var showClearConfirm by remember { mutableStateOf(false) }

    // dateText must be an ISO year-month-day string, since LocalDate.parse throws otherwise; the
    // label is built from its month and day numbers. Keyed on dateText, so the parse reruns only
    // when the date changes.
    val dateLabel = remember(dateText) {
        val ld = LocalDate.parse(dateText)
        "${ld.monthValue}月${ld.dayOfMonth}日"
    }

    // The built-in button slots are left empty; Clear, Cancel and Save are laid out at the end of
    // the text slot instead, inside the same height-limited column.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {},
        title = {
            Text("排班编辑 · $dateLabel", fontWeight = FontWeight(500))
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 480.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // 成员单选 -- 横向胶囊
                Text("谁值班", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight(500))
                // Scrolls horizontally, so any number of members fits on one line; tapping a chip
                // changes only selectedMemberId.
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    members.forEach { member ->
                        val isSelected = member.id == selectedMemberId
                        Surface(
                            shape = RoundedCornerShape(16.dp),
                            color = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                            border = if (isSelected) null
                            else BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                            modifier = Modifier
                                .clip(RoundedCornerShape(16.dp))
                                .clickable { selectedMemberId = member.id },
                        ){
                            Text(
                                member.name,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                                fontSize = 13.sp,
                                fontWeight = if (isSelected) FontWeight(500) else FontWeight.Normal,
                            )
                        }
                    }
                }

                // 班次选择 -- 横向胶囊
                Text("班次", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight(500))
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Shift chips work like the member chips but take their colors from each
                    // shift's colorHex.
                    shifts.forEach { shift ->
                        val isSelected = shift.id == selectedShiftId
                        // parseColor throws IllegalArgumentException for a colorHex it cannot
                        // read, and that case falls back to the theme's primary color. Selected
                        // chips fill with this color and use white text, while others use a 15%
                        // tint with a 40% border.
                        val dotColor = try {
                            Color(android.graphics.Color.parseColor(shift.colorHex))
                        } catch (_: Exception) {
                            MaterialTheme.colorScheme.primary
                        }
                        Surface(
                            shape = RoundedCornerShape(16.dp),
                            color = if (isSelected) dotColor else dotColor.copy(alpha = 0.15f),
                            border = if (isSelected) null
                            else BorderStroke(1.dp, dotColor.copy(alpha = 0.4f)),
                            modifier = Modifier
                                .clip(RoundedCornerShape(16.dp))
                                .clickable { selectedShiftId = shift.id },
                        ){
                            Text(
                                shift.name,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                                color = if (isSelected) Color.White else dotColor,
                                fontSize = 13.sp,
                                fontWeight = if (isSelected) FontWeight(500) else FontWeight.Normal,
                            )
                        }
                    }
                }

                // 换班行
                Text("↔ 换班标注（选填）", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight(500))
                Box {
                    // Each edit reopens the candidate list, so swapWithName can hold either free
                    // text or a picked member's name.
                    OutlinedTextField(
                        value = swapWithName,
                        onValueChange = { swapWithName = it; expanded = true },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                        placeholder = { Text(ShiftButtonContents.swapPlaceholder) },
                        singleLine = true,
                        trailingIcon = if (swapWithName.isNotEmpty()) {
                            {
                                // Clearing also closes the list. The trailing icon exists only
                                // while the field has text.
                                IconButton(onClick = { swapWithName = ""; expanded = false }) {
                                    Icon(Icons.Default.Close, contentDescription = null)
                                }
                            }
                        } else null,
                    )

                    // The list sits in the same Box, padded 52dp from its top, so it shows under
                    // the field. Because a Box grows to its largest child, the note field below
                    // moves down while the list is open.
                    if (expanded && swapWithName.isNotEmpty()) {
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 52.dp),
                            shape = RoundedCornerShape(8.dp),
                            color = MaterialTheme.colorScheme.surface,
                            shadowElevation = 4.dp,
                        ) {
                            // 换班候选列表
                            Column {
                                // Candidates are members whose name contains the typed text,
                                // ignoring case, excluding the member currently chosen to be on
                                // duty. For example, typing "li" matches both "Li" and "Ali". With
                                // no match, the column is empty.
                                members
                                    .filter { member ->
                                        member.id != selectedMemberId && member.name.contains(swapWithName, ignoreCase = true)
                                    }
                                    .forEach { member ->
                                        DropdownMenuItem(
                                            text = { Text(member.name, fontSize = 13.sp) },
                                            onClick = {
                                                swapWithName = member.name
                                                expanded = false
                                            },
                                        )
                                    }
                            }
                        }
                    }
                }

                // 备注
                Text("备注", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight(500))
                // The note is free text with no length or content check.
                OutlinedTextField(
                    value = noteText,
                    onValueChange = { noteText = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    placeholder = { Text(ShiftButtonContents.notePlaceholder) },
                    singleLine = true,
                )

                // 操作按钮行
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Clear appears only when a delete callback is given. It never deletes
                    // directly; it only opens the confirmation dialog.
                    if (onDelete != null) {
                        TextButton(
                            onClick = { showClearConfirm = true },
                            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                        ){ Text(ShiftButtonContents.deleteButtonLabel) }
                        // The weighted Spacer takes the remaining width, pushing Clear to the left
                        // edge while Cancel and Save stay on the right.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    TextButton(onClick = onDismiss){ Text(ShiftButtonContents.cancelButtonLabel) }
                    Spacer(modifier = Modifier.width(8.dp))
                    // Save stays disabled while either id is 0L, for example with no record and an
                    // empty member or shift list. A swap name that is empty or only whitespace is
                    // sent as null (no swap). The note is passed exactly as typed.
                    Button(
                        onClick = {
                            onConfirm(
                                selectedMemberId,
                                selectedShiftId,
                                swapWithName.takeIf { it.isNotBlank() },
                                noteText,
                            )
                        },
                        enabled = selectedMemberId != 0L && selectedShiftId != 0L,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                    ){ Text(ShiftButtonContents.saveButtonLabel) }
                }
            }
        },
    )

    // ===== 清除二次确认 =====
    if (showClearConfirm) {
        // Confirming hides this dialog before calling onDelete. Dismissing it or pressing its
        // cancel button only hides it, leaving the editor and its typed values as they were.
        AlertDialog(
            onDismissRequest = { showClearConfirm = false },
            title = { Text(ShiftButtonContents.clearDialogTitle) },
            text = { Text(ShiftButtonContents.clearDialogText) },
            confirmButton = {
                TextButton(
                    onClick = {
                        showClearConfirm = false
                        onDelete?.invoke()
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                ){ Text(ShiftButtonContents.clearConfirmLabel) }
            },
            dismissButton = { TextButton(onClick = { showClearConfirm = false }){ Text(ShiftButtonContents.clearCancelLabel) } },
        )
    }
}

/**
 * Holds the button labels, placeholders and clear-confirmation texts used by ShiftEditDialog. It
 * is private to this file.
 */
private object ShiftButtonContents {
    val cancelButtonLabel: String = "取消"
    val saveButtonLabel: String = "保存"
    val notePlaceholder: String = "请输入备注信息"
    val clearDialogTitle: String = "确认清除"
    val clearCancelLabel: String = "取消"
    val clearDialogText: String = "确认清除该日排班记录吗？此操作不可撤销。"

    val clearConfirmLabel: String = "确认清除"

    val deleteButtonLabel: String = "清除"

    val swapPlaceholder: String = "无换班"
}

@Composable
fun WeekdayHeader() {
    // Labels run Monday through Sunday. Each one is 48dp wide, the same width DayCell gives
    // itself.
    val weekdays = listOf("一", "二", "三", "四", "五", "六", "日")
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        weekdays.forEachIndexed { index, day ->
            val isWeekend = index >= 5 // 周六（5）、周日（6）
            Text(
                text = day,
                fontSize = 13.sp, // 中等字号
                fontWeight = FontWeight(500), // Medium
                color = if (isWeekend) {
                    // 周末使用红色
                    Color(0xFFE53935)
                } else {
                    // 平日使用默认颜色
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                modifier = Modifier.width(48.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Renders one day: the day number, weighted heavier when the day has records, and below it either
 * one chip per record or one chip per shift. Tapping the cell calls onClick, and each chip is
 * handed a callback that reports its record through onRecordClick.
 */
@Composable
fun DayCell(
    day: Int,
    records: List<ShiftRecordEntity>,
    members: List<ShiftMemberEntity>,
    definitions: List<ShiftDefinitionEntity>,
    groupMode: String,
    isWeekend: Boolean,
    onClick: () -> Unit,
    onRecordClick: (ShiftRecordEntity) -> Unit
) {
    // The outer 1dp padding sits outside the clip, leaving a gap between cells. The click ripple
    // is clipped to the rounded shape, and the inner 2dp padding lies inside the clickable area.
    Column(
        modifier = Modifier
            .width(48.dp)
            .padding(1.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() }
            .padding(2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Day number
        Text(
            text = day.toString(),
            fontSize = 13.sp,
            fontWeight = if (records.isNotEmpty()) FontWeight.SemiBold else FontWeight.Normal,
            color = if (isWeekend) {
                // 周末使用红色
                Color(0xFFE53935)
            } else {
                MaterialTheme.colorScheme.onSurface
            }
        )

        // With no records, only the day number is shown and no spacer is added.
        if (records.isNotEmpty()) {
            Spacer(modifier = Modifier.height(2.dp))

            // groupMode is compared with this exact string, and any other value falls through to
            // grouping by shift.
            if (groupMode == "按人") {
                // Show individual records
                records.forEach { record ->
                    val member = members.find { it.id == record.memberId }
                    // An id with no matching member or definition shows "?" instead of failing.
                    val shift = definitions.find { it.id == record.shiftId }
                    RecordChipByPerson(
                        personName = member?.name ?: "?",
                        shiftName = shift?.name ?: "?",
                        color = try {
                            // A missing shift falls back to the hex string, and an unreadable
                            // colorHex falls back to the same value through the catch, so both
                            // cases get one fallback color.
                            Color(android.graphics.Color.parseColor(shift?.colorHex ?: "#9E9E9E"))
                        } catch (e: Exception) {
                            Color(0xFF9E9E9E)
                        },
                        record = record,
                        onClick = { onRecordClick(record) }
                    )
                }
            } else {
                // Group by shift
                val grouped = records.groupBy { it.shiftId }
                grouped.forEach { (shiftId, recordsInGroup) ->
                    val shift = definitions.find { it.id == shiftId }
                    RecordChipByShift(
                        shiftName = shift?.name ?: "?",
                        names = recordsInGroup.map { record ->
                            val member = members.find { it.id == record.memberId }
                            // Names keep the order of records within the group, with "?" for
                            // unknown members.
                            member?.name ?: "?"
                        },
                        color = try {
                            // The color fallback works the same way as in the per-person branch.
                            Color(android.graphics.Color.parseColor(shift?.colorHex ?: "#9E9E9E"))
                        } catch (e: Exception) {
                            Color(0xFF9E9E9E)
                        },
                        records = recordsInGroup,
                        onClick = { onRecordClick(recordsInGroup.first()) }
                    )
                }
            }
        }
    }
}
