/*
 * Builds a Compose screen for time away from the phone. The user picks a child and a date range,
 * previews a paper check-in sheet with one row per task and one column per day, and can share that
 * sheet as plain text. Afterwards the user ticks the days that were done and records them. Tasks,
 * children and the selected child come from KidViewModel, and chip taps write back through
 * selectChild. The inclusive day list, derived from local start and end dates, drives the preview,
 * the shared text and the tick grid. Ticks live in a local map that is cleared when the child,
 * tasks or days change, and again after they are sent to catchUpCheckIn.
 */
package app.ui.screens

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.norrano.zltx.viewmodel.KidViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KidOutingScreen(navController: NavController, kidVM: KidViewModel) {
    // Each value is read through collectAsState, so a new emission from the view model recomposes
    // the screen. selectedChildId also keys the chip index below and the tick reset.
    val tasks by kidVM.tasks.collectAsState()
    val children by kidVM.children.collectAsState()
    val selectedChildId by kidVM.selectedChildId.collectAsState()
    val context = LocalContext.current

    // The chip highlight and the sheet's child name both come from this local index. It follows
    // the view model's selectedChildId, and is 0 when no child matches it.
    var selectedChildIndex by remember(children, selectedChildId) { mutableStateOf(children.indexOfFirst { it.id == selectedChildId }.coerceAtLeast(0)) }

    // 日期范围选择
    val today = LocalDate.now()
    // One yyyy-MM-dd pattern formats the date buttons, the sheet subtitle, the shared text and the
    // date string handed to catchUpCheckIn.
    val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    // Both dates start from the day the screen is first composed and survive recomposition. The
    // default range is today and tomorrow, which gives two day columns.
    var startDate by remember { mutableStateOf(today) }
    var endDate by remember { mutableStateOf(today.plusDays(1)) }
    var showStartPicker by remember { mutableStateOf(false) }
    var showEndPicker by remember { mutableStateOf(false) }

    // 计算日期列表
    val dates = remember(startDate, endDate) {
        // DAYS.between counts whole days from start to end, so a start on the 3rd and an end on
        // the 5th give 2, and 0..2 yields the 3rd, 4th and 5th, with both ends included. If the
        // end were before the start, the count would be negative and raised to 0, leaving only the
        // start day, so the list always holds at least one day.
        val days = java.time.temporal.ChronoUnit.DAYS.between(startDate, endDate).toInt()
        (0..days.coerceAtLeast(0)).map { startDate.plusDays(it.toLong()) }
    }

    // 勾选状态：Map<Pair<taskIndex, dateIndex>, Boolean>
    val checkedState = remember { mutableStateMapOf<Pair<Int, Int>, Boolean>() }

    // 当孩子、任务或日期变化时，重置勾选状态
    LaunchedEffect(selectedChildId, tasks, dates) {
        // The keys are positions in tasks and dates, not ids, so they must be cleared whenever
        // those lists change or a tick would land on a different task or day. Moving the range
        // without changing its length changes the dates too, so it clears the ticks as well.
        checkedState.clear()
    }

    // These are shared spacing values. addressColWidth is the width of the task label column in
    // the preview, and every day column is laid out after it.
    val screenPadding = 16.dp
    val sectionSpacing = 12.dp
    val compactSpacing = 4.dp
    val addressColWidth = 80.dp

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 简要说明
        Text(
            text = "去爷爷奶奶家等不能用手机的场景，生成打卡纸",
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(sectionSpacing))

        // ===== 孩子选择 =====
        if (children.isNotEmpty()) {
            Text(
                text = "选择孩子：",
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(compactSpacing))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Tapping a chip moves the highlight at once and then tells the view model. When
                // the view model's selectedChildId changes, the index is recomputed from it and
                // the ticks below are cleared by the effect.
                children.forEachIndexed { index, child ->
                    FilterChip(
                        selected = index == selectedChildIndex,
                        onClick = {
                            selectedChildIndex = index
                            kidVM.selectChild(child.id)
                        },
                        label = {
                            Text(
                                text = child.name,
                                fontSize = 13.sp
                            )
                        }
                    )
                }
            }
        }

        // ===== 日期范围 =====
        Spacer(modifier = Modifier.height(sectionSpacing))
        Text(
            text = "外出日期范围：",
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(compactSpacing))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each button only opens its dialog. The dates themselves change only when that dialog
            // is confirmed.
            OutlinedButton(onClick = { showStartPicker = true }) {
                Text(text = startDate.format(dateFormatter), fontSize = 13.sp)
            }
            Text(
                " → ",
                fontSize = 14.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            OutlinedButton(onClick = { showEndPicker = true }) {
                Text(text = endDate.format(dateFormatter), fontSize = 13.sp)
            }
        }

        // 开始日期选择器
        if (showStartPicker) {
            // The state is remembered inside the if, so it is dropped when the dialog closes and
            // rebuilt from the current start date each time it opens. toEpochDay times 86400000
            // gives that day's UTC midnight in milliseconds, which matches the UTC conversion on
            // confirm.
            val state = rememberDatePickerState(
                initialSelectedDateMillis = startDate.toEpochDay() * 86400000
            )
            // Dismissing the dialog closes it without any change. Confirming with no day selected
            // also just closes it, because the let block runs only for a non-null selection.
            DatePickerDialog(
                onDismissRequest = { showStartPicker = false },
                confirmButton = {
                    TextButton(onClick = {
                        state.selectedDateMillis?.let {
                            // The picked millis are UTC midnight, so they are turned back into a
                            // date in UTC.
                            val newDate = java.time.Instant.ofEpochMilli(it)
                                .atZone(java.time.ZoneOffset.UTC)
                                .toLocalDate()
                            startDate = newDate
                            // A start picked after the end pushes the end to the day after the new
                            // start, so picking the 10th while the end is the 8th gives a range
                            // from the 10th to the 11th. A start equal to the end is kept as a
                            // one-day range.
                            if (endDate.isBefore(startDate)) endDate = startDate.plusDays(1)
                        }
                        showStartPicker = false
                    }) { Text("确定") }
                }
            ) {
                DatePicker(state = state)
            }
        }

        // 结束日期选择器
        if (showEndPicker) {
            val state = rememberDatePickerState(
                initialSelectedDateMillis = endDate.toEpochDay() * 86400000
            )
            DatePickerDialog(
                onDismissRequest = { showEndPicker = false },
                confirmButton = {
                    TextButton(onClick = {
                        state.selectedDateMillis?.let {
                            val newDate = java.time.Instant.ofEpochMilli(it)
                                .atZone(java.time.ZoneOffset.UTC)
                                .toLocalDate()
                            endDate = newDate
                            // An end picked before the start pulls the start onto it, giving a
                            // one-day range. Unlike the start picker, this adds no extra day.
                            if (endDate.isBefore(startDate)) startDate = endDate
                        }
                        showEndPicker = false
                    }) { Text("确定") }
                }
            ) {
                DatePicker(state = state)
            }
        }

        Spacer(modifier = Modifier.height(sectionSpacing))

        // ===== 打卡纸预览 =====
        if (tasks.isNotEmpty() && dates.isNotEmpty()) {
            val totalDays = dates.size
            // totalDays is at least 1, so the division is always defined. 320 is split among the
            // days and the result is clamped to 48..100. Two days give 160, cut to 100; five give
            // 64; ten give 32, raised to 48.
            val dayColWidth = (320 / totalDays).coerceAtMost(100).coerceAtLeast(48)

            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant
                )
            ) {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 打卡纸标题
                    val childName = children.getOrNull(selectedChildIndex)?.name ?: ""
                    Text(
                        text = "📋 打卡纸",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // The subtitle shows the child at the local index, or an empty name when there
                    // are no children, followed by the range.
                    Text(
                        text = "$childName · ${startDate.format(dateFormatter)} → ${endDate.format(dateFormatter)}",
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    // 日期头行
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // An empty box as wide as the label column keeps each date header above
                        // its own column of boxes.
                        Box(modifier = Modifier.width(addressColWidth))
                        dates.forEach { date ->
                            Box(
                                modifier = Modifier.width(dayColWidth.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = date.format(DateTimeFormatter.ofPattern("M/d")),
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))

                    // 每个习惯一行
                    tasks.forEach { task ->
                        Row(
                            modifier = Modifier.height(28.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Long task names stay on a single line inside the 80dp label column,
                            // so every row keeps its fixed height.
                            Text(
                                text = "${task.icon} ${task.name}",
                                modifier = Modifier.width(addressColWidth),
                                fontSize = 11.sp,
                                maxLines = 1
                            )
                            dates.forEach { date ->
                                Box(
                                    modifier = Modifier.width(dayColWidth.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The preview cells are plain box characters, not inputs.
                                    // Ticks are entered only in the catch-up grid further down.
                                    Text(
                                        text = "☐",
                                        fontSize = 16.sp,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // On each tap, the share button rebuilds the sheet as text from the current child,
            // range, days and tasks. The text holds a title line, a range line, a header of M/d
            // dates, one line per task and a closing instruction line.
            Spacer(modifier = Modifier.height(8.dp))

            // 分享按钮
            Button(
                onClick = {
                    val sb = StringBuilder()
                    val childName = children.getOrNull(selectedChildIndex)?.name ?: ""
                    sb.appendLine("📋 打卡纸 - $childName")
                    sb.appendLine("日期：${startDate.format(dateFormatter)} → ${endDate.format(dateFormatter)}")
                    sb.appendLine()
                    sb.append("         ")
                    dates.forEach { date ->
                        sb.append("  ${date.format(DateTimeFormatter.ofPattern("M/d"))}   ")
                    }
                    sb.appendLine()
                    for (task in tasks) {
                        // Each row starts with the icon and name padded to at least 8 characters,
                        // followed by one box segment per day. Names longer than 8 characters are
                        // kept whole.
                        val line = "${task.icon} ${task.name}".padEnd(8)
                        sb.append(line)
                        repeat(dates.size) { sb.append("   ☐    ") }
                        sb.appendLine()
                    }
                    sb.appendLine()
                    sb.appendLine("每天完成的在 ☐ 打勾，回来后在APP补录")
                    val text = sb.toString()

                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                        // The text goes out as an ACTION_SEND of type text/plain through a
                        // chooser, so the user picks the receiving app. startActivity is called on
                        // the composition's context.
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(sendIntent, "分享打卡纸")
                    context.startActivity(shareIntent)
                },
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium
            ) {
                // The label counts the inclusive days, for example 2 for the default
                // today-to-tomorrow range.
                Text("📤 打印 / 分享打卡纸（${dates.size}天）")
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // ===== 回来后打卡补录 =====
        HorizontalDivider()
        Spacer(modifier = Modifier.height(screenPadding))

        if (tasks.isNotEmpty() && dates.isNotEmpty()) {
            val totalDays = dates.size
            // The same width rule as the preview is used here, so both grids have matching column
            // widths for the same range.
            val dayColWidth = (320 / totalDays).coerceAtMost(100).coerceAtLeast(48)

            Text(
                text = "回来后的打卡补录",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(compactSpacing))
            Text(
                text = "根据纸质打卡纸上的勾选，标记完成情况",
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(sectionSpacing))

            // 日期表头（打卡区）
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 80dp is the same value as addressColWidth, which keeps these headers above the
                // checkbox columns.
                Box(modifier = Modifier.width(80.dp))
                dates.forEach { date ->
                    Box(
                        modifier = Modifier.width(dayColWidth.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = date.format(DateTimeFormatter.ofPattern("M/d")),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
            HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))

            // 习惯勾选行
            tasks.forEach { task ->
                val taskIndex = tasks.indexOf(task)
                // taskIndex and dateIndex together form the map key. The confirm button uses these
                // same positions to look the task and the day back up.
                Row(
                    modifier = Modifier.height(36.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "${task.icon} ${task.name}",
                        modifier = Modifier.width(80.dp),
                        fontSize = 12.sp,
                        maxLines = 1
                    )
                    dates.forEachIndexed { dateIndex, _ ->
                        val key = Pair(taskIndex, dateIndex)
                        // A cell with no entry counts as unticked, so the map only holds cells the
                        // user has touched.
                        val isChecked = checkedState[key] ?: false
                        Box(
                            modifier = Modifier.width(dayColWidth.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The value passed in is ignored and the handler flips the stored
                            // value instead. Unticking therefore leaves a false entry in the map
                            // rather than removing the key.
                            Checkbox(
                                checked = isChecked,
                                onCheckedChange = {
                                    checkedState[key] = !(checkedState[key] ?: false)
                                }
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(sectionSpacing))

            // 补录确认按钮
            val hasSelection = checkedState.values.any { it }
            // The button is enabled only when at least one entry is true. False entries left
            // behind by unticking do not count.
            Button(
                onClick = {
                    // 遍历所有勾选，调用 catchUpCheckIn
                    checkedState.forEach { (key, checked) ->
                        if (checked) {
                            // A key whose position falls outside the current tasks or dates is
                            // skipped. Each remaining tick becomes one catchUpCheckIn call with
                            // the task id and the day as yyyy-MM-dd; for example, key (0, 1) sends
                            // the first task with the range's second day. After the loop the map
                            // is cleared, which resets the count and disables the button.
                            val task = tasks.getOrNull(key.first) ?: return@forEach
                            val date = dates.getOrNull(key.second) ?: return@forEach
                            kidVM.catchUpCheckIn(task.id, date.format(dateFormatter))
                        }
                    }
                    checkedState.clear()
                },
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                enabled = hasSelection
            ) {
                // The count reads the map during composition, so it updates with every tick and
                // falls to 0 once the ticks are sent.
                Text("✅ 补录选中打卡（${checkedState.values.count { it }}项）")
            }
        }
    }
}
