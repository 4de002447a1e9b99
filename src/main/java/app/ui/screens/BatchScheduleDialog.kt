/*
 * Shows a bottom sheet that gathers what is needed to fill one member's shifts from a repeating
 * pattern over a run of days, then hands it to ShiftViewModel. Patterns for the calendar come in
 * as a flow and are filtered by the member picked in the chip row. Picking a pattern enables the
 * confirm button. On confirm, the start date is parsed and the span comes from either the day
 * count or the end date. The inclusive end date then goes to batchGenerateFromPattern, whose
 * callback either reports the count through onDone or sets an error shown above the buttons.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.components.AppBottomSheet
import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftMemberEntity
import com.norrano.zltx.data.local.ShiftPatternEntity
import com.norrano.zltx.viewmodel.ShiftViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Batch-schedule dialog: lays out the member picker, the pattern list for the
// chosen member, the start and end date fields, the repeat mode and the
// cover-existing option, and the action buttons.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatchScheduleDialog(
    calendarId: Long,
    members: List<ShiftMemberEntity>,
    definitions: List<ShiftDefinitionEntity>,
    shiftViewModel: ShiftViewModel,
    onDismiss: () -> Unit,
    onDone: (Int) -> Unit
) {
    // The list starts empty until the flow emits. Until then, the pattern section shows its
    // empty-state message even when the member has patterns.
    val allPatterns by shiftViewModel.getPatternsForGroup(calendarId).collectAsState(initial = emptyList())
    rememberCoroutineScope()

    // Defaults to the first member's id, or 0L when members is empty, in which case no pattern
    // matches and confirm stays disabled. Because remember has no key, a later change to members
    // does not reset this choice.
    var selectedMemberId by remember { mutableStateOf(members.firstOrNull()?.id ?: 0L) }
    var selectedPatternId by remember { mutableStateOf<Long?>(null) }
    // Both dates are kept as ISO text so the user can edit them freely. They are only parsed when
    // confirm is pressed.
    var startDate by remember { mutableStateOf(LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)) }
    var repeatMode by remember { mutableStateOf("days") }  // "days" 或 "date"
    // Held as text. The field below keeps digits only, and a blank value falls back to 30 on
    // confirm.
    var days by remember { mutableStateOf("30") }
    // Defaults to one month after today and is read only when repeatMode is "date".
    var endDate by remember { mutableStateOf(LocalDate.now().plusMonths(1).format(DateTimeFormatter.ISO_LOCAL_DATE)) }
    var includeExisting by remember { mutableStateOf(false) }
    // Holds either a date-parsing exception message or the generation-failure text. It is cleared
    // before each generation call.
    var error by remember { mutableStateOf<String?>(null) }

    // Recomputed on every recomposition from the latest flow value and the current member, so
    // switching members swaps the list at once.
    val patterns = allPatterns.filter { it.memberId == selectedMemberId }

    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    AppBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 0.dp
    ) {
        // The height is capped at 600dp, and verticalScroll lets the remaining fields scroll
        // inside that cap.
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
            .padding(bottom = 32.dp).heightIn(max = 600.dp).verticalScroll(rememberScrollState())
        ) {
            Text("批量排班", color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight(500))

            // 1. 选成员
            Spacer(modifier = Modifier.height(20.dp))
            Text("选择人员", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight(500))
            Spacer(modifier = Modifier.height(8.dp))
            // Scrolls sideways so every member chip stays reachable when the names are wider than
            // the sheet.
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top) {
                members.forEach { member ->
                    val selected = member.id == selectedMemberId
                    // Clearing the pattern on a member change stops a pattern of the previous
                    // member from staying selected. Confirm then stays disabled until one of the
                    // new member's patterns is chosen.
                    Surface(modifier = Modifier.clip(RoundedCornerShape(14.dp))
                        .clickable { selectedMemberId = member.id; selectedPatternId = null },
                        shape = RoundedCornerShape(14.dp),
                        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant) {
                        Text(member.name, modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
                            color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp)
                    }
                }
            }

            // 2. 选模板
            Spacer(modifier = Modifier.height(14.dp))
            Text("选择周期模板", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight(500))
            Spacer(modifier = Modifier.height(8.dp))
            // Tells the user this member has no pattern yet and must create one in the group
            // details first.
            if (patterns.isEmpty()) {
                Text("该成员暂无排班模板，请先在班组详情创建", color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    patterns.forEach { p ->
                        val selected = selectedPatternId == p.id
                        // Strips the brackets, splits on commas and maps each id to a definition
                        // name, dropping unknown ids. For example, "[3,1]" with definitions 3
                        // named A and 1 named B gives "A → B". "[]" splits to one empty string,
                        // toLong throws, and the label becomes "?".
                        val label = try {
                            p.orderJson.trim('[', ']').split(",").mapNotNull { idStr ->
                                definitions.find { it.id == idStr.trim().toLong() }?.name
                            }.joinToString(" → ")
                        } catch (_: Exception) { "?" }
                        Surface(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
                            .clickable { selectedPatternId = p.id },
                            shape = RoundedCornerShape(10.dp),
                            color = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant) {
                            Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically) {
                                // Both the radio button and the surrounding Surface set the same
                                // id, so tapping anywhere on the row selects the pattern.
                                RadioButton(selected = selected, onClick = { selectedPatternId = p.id },
                                    modifier = Modifier.size(14.dp))
                                Spacer(modifier = Modifier.width(8.dp))
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(p.name, color = if (selected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                                    Text(label, color = if (selected) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                                }
                            }
                        }
                    }
                }
            }

            // 3. 起始日期
            Spacer(modifier = Modifier.height(14.dp))
            Text("起始日期", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight(500))
            Spacer(modifier = Modifier.height(8.dp))
            // The text is not validated while typing. A malformed value only surfaces as an error
            // when confirm is pressed.
            OutlinedTextField(value = startDate, onValueChange = { startDate = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("yyyy-MM-dd") },
                shape = RoundedCornerShape(10.dp), singleLine = true)

            // 4. 持续时长
            Spacer(modifier = Modifier.height(14.dp))
            Text("持续方式", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight(500))
            Spacer(modifier = Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = repeatMode == "days", onClick = { repeatMode = "days" })
                    Text("持续", fontSize = 13.sp)
                    Spacer(modifier = Modifier.width(4.dp))
                    // Non-digits are dropped as typed, so pasting "1a5" leaves "15" and a minus
                    // sign cannot be entered.
                    OutlinedTextField(value = days, onValueChange = { days = it.filter { c -> c.isDigit() } },
                        modifier = Modifier.width(60.dp),
                        textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                        shape = RoundedCornerShape(8.dp), singleLine = true)
                    Spacer(modifier = Modifier.width(4.dp))
                    Text("天", fontSize = 13.sp)
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = repeatMode == "date", onClick = { repeatMode = "date" })
                Text("到指定日期", fontSize = 13.sp)
                Spacer(modifier = Modifier.width(4.dp))
                // Stays editable in "days" mode, but its value is ignored unless the "date" option
                // is selected.
                OutlinedTextField(value = endDate, onValueChange = { endDate = it },
                    modifier = Modifier.width(120.dp),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    placeholder = { Text("yyyy-MM-dd", fontSize = 13.sp) },
                    shape = RoundedCornerShape(8.dp), singleLine = true)
            }

            // 5. 是否覆盖已有
            Spacer(modifier = Modifier.height(14.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = includeExisting, onCheckedChange = { includeExisting = it })
                Spacer(modifier = Modifier.width(4.dp))
                Text("覆盖已有排班", color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp)
            }

            Spacer(modifier = Modifier.height(24.dp))
            // Shown only while error is non-null, between the options and the buttons.
            error?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp, modifier = Modifier.padding(bottom = 8.dp)) }

            // 按钮
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Cancel calls onDismiss directly, the same callback the sheet uses when dismissed
                // by swipe or outside tap.
                OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(10.dp)) {
                    Text("取消")
                }
                // Looks the selected id up in the current member's filtered list and returns
                // without doing anything if it is not found.
                Button(onClick = {
                    val pattern = patterns.find { it.id == selectedPatternId } ?: return@Button
                    val memberId = pattern.memberId
                    try {
                        // A malformed start date throws here, skips the generation call, and its
                        // message is shown through the catch below.
                        val start = LocalDate.parse(startDate, DateTimeFormatter.ISO_LOCAL_DATE)
                        // In "days" mode, a count of 30 makes the end start plus 29 days, so 30
                        // calendar days are covered including the start.
                        val numDays = if (repeatMode == "days") days.toIntOrNull() ?: 30
                        else {
                            // The end date is inclusive, hence the +1. Start epoch day 100 and end
                            // epoch day 109 give 10 days, and start plus 9 days reproduces the
                            // typed end date.
                            val end = LocalDate.parse(endDate, DateTimeFormatter.ISO_LOCAL_DATE)
                            (end.toEpochDay() - start.toEpochDay()).toInt() + 1
                        }
                        // The old message is cleared before the asynchronous call, so a stale
                        // error does not stay visible while the callback is pending.
                        error = null
                        // The checkbox means "cover existing" and is passed as overwrite. The
                        // count from the callback goes straight to onDone.
                        shiftViewModel.batchGenerateFromPattern(calendarId, pattern, startDate,
                            start.plusDays(numDays - 1L).format(DateTimeFormatter.ISO_LOCAL_DATE),
                            overwrite = includeExisting) { ok, count ->
                            if (ok) onDone(count) else error = "生成失败，请检查日期范围或已存在排班记录（未勾选覆盖）"
                        }
                    } catch (e: Exception) {
                        // Catches parse failures of either date. The exception text replaces any
                        // earlier message.
                        error = e.message
                    }
                }, modifier = Modifier.weight(1f),
                    enabled = selectedPatternId != null && startDate.isNotBlank(),
                    shape = RoundedCornerShape(10.dp)) {
                    Text("确定")
                }
            }
        }
    }
}
