/*
 * Shows a child's archive of mistakes: it filters, sorts and summarizes them, and draws a donut
 * chart of error types. ArchiveTabContent collects the mistakes flow from KidViewModel and keeps
 * the filter and sort keys in local state. It derives the filtered list and its statistics, then
 * lays everything out in one LazyColumn. FilterDropdownLine, DonutChart and ArchiveMetricCard are
 * stateless pieces fed by that derived data. MistakeTimeline shows one mistake's review history,
 * which it loads once per id, and offers deletion through the view model.
 */
package app.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.data.local.KidReviewLogEntity
import com.norrano.zltx.viewmodel.KidViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Palette constants used by the metric cards and the timeline; colorSkyBlue, colorPeach and
 * colorMintGreen color the three metric values, and colorMintGreen also marks correct reviews.
 */
val colorSoftRose = Color(0xFFEEEDFE)
val colorSkyBlue = Color(0xFF534AB7)
val colorPeach = Color(0xFFE1F5EE)
val colorMintGreen = Color(0xFF0F6E56)
val colorCream = Color(0xFFFAEEDA)
val colorLavender = Color(0xFF854F0B)

/**
 * ARGB values as Longs, each wrapped in Color(...) at use. The legend and the donut both index
 * this list as idx % size, so the eighth error type reuses the first color.
 */
val statusColors = listOf(0xFF534AB7, 0xFF185FA5, 0xFF0F6E56, 0xFF854F0B, 0xFF378ADD, 0xFF993556, 0xFFD4537E)

/**
 * Looked up when drawing the legend; any error-type key not present here is shown as the raw key.
 */
val errorTypeLabels = mapOf("" to "", "" to "", "" to "", "" to "")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchiveTabContent(
    viewModel: KidViewModel,
    childId: Long
) {
    // Filter keys and menu-open flags are held with remember, so they survive recomposition but
    // reset when this tab leaves composition. Each dropdown has its own expanded flag, so opening
    // one does not close another.
    val timeFilter = remember { mutableStateOf("") }
    val subjectFilter = remember { mutableStateOf("") }
    val statusFilter = remember { mutableStateOf("") }
    val errorTypeFilter = remember { mutableStateOf("") }
    val sortOrder = remember { mutableStateOf("") }
    val timeExpanded = remember { mutableStateOf(false) }
    val subjectExpanded = remember { mutableStateOf(false) }
    val statusExpanded = remember { mutableStateOf(false) }
    val errorTypeExpanded = remember { mutableStateOf(false) }
    val sortExpanded = remember { mutableStateOf(false) }

    val mistakesFlow = viewModel.loadAllMistakes(childId)
    // collectAsState starts from an empty list, so until the flow emits, every count is zero and
    // the chart card shows its empty placeholder.
    val mistakes = mistakesFlow.collectAsState(initial = emptyList()).value

    // Recomputed only when the collected list or one of the five keys changes. Because now is read
    // inside this block, the time window is fixed at the last recomputation rather than sliding as
    // the screen stays open.
    val filtered = remember(mistakes, timeFilter.value, subjectFilter.value, statusFilter.value, errorTypeFilter.value, sortOrder.value) {
        var list = mistakes
        val now = System.currentTimeMillis()
        // The Long literal matters: 30 * 24 * 60 * 60 is 2,592,000 as an Int, and multiplying by
        // 1000L promotes it to Long. That makes 2,592,000,000 ms, which would overflow Int; the
        // 7-day window is 604,800,000 ms.
        if (timeFilter.value == "") list = list.filter { it.createdAt > now - 7 * 24 * 60 * 60 * 1000L }
        if (timeFilter.value == "") list = list.filter { it.createdAt > now - 30 * 24 * 60 * 60 * 1000L }
        // The subject and error-type filters are exact string matches against the stored field.
        if (subjectFilter.value != "") list = list.filter { it.subject == subjectFilter.value }
        // One status branch keeps mastered entries. The other keeps entries still pending that
        // have been reviewed at least once, so a pending mistake with reviewCount 0 matches
        // neither branch.
        if (statusFilter.value == "") list = list.filter { it.reviewStatus == "mastered" }
        else if (statusFilter.value == "") list = list.filter { it.reviewCount > 0 && it.reviewStatus == "pending" }
        if (errorTypeFilter.value != "") list = list.filter { it.errorType == errorTypeFilter.value }
        // The subject and error-type sorts compare a concatenated string, for example the subject
        // followed by the timestamp digits. Within one group, timestamps with the same digit count
        // therefore sort oldest first. Any unmatched key falls to the else branch, which sorts
        // newest first.
        when (sortOrder.value) {
            "" -> list = list.sortedBy { it.subject + it.createdAt }
            "" -> list = list.sortedBy { it.errorType + it.createdAt }
            "" -> list = list.sortedBy { it.createdAt }
            else -> list = list.sortedByDescending { it.createdAt }
        }
        list
    }

    // All statistics come from the filtered list, so the metric cards and chart follow the current
    // filters.
    val total = filtered.size
    val mastered = filtered.count { it.reviewStatus == "mastered" }
    val unmastered = total - mastered
    // Integer division truncates: 2 mastered of 3 gives 66, not 67. The zero check avoids dividing
    // by zero on an empty list.
    val masteredRate = if (total == 0) 0 else (mastered * 100 / total)

    // Each error type becomes Triple(key, count, masteredCount) paired with its share of the
    // total. For example, 4 of 10 entries with 1 mastered gives (key, 4, 1) to 0.4. The sort is by
    // count, largest first, and this order sets both the slice order and the legend colors.
    val errorTypeData = filtered.groupBy { it.errorType }.map { (key, list) ->
        Triple(key, list.size, list.count { it.reviewStatus == "mastered" }) to (if (total == 0) 0f else list.size.toFloat() / total)
    }.sortedByDescending { it.first.second }

    // Item order: filter controls, metric row, error-type card, count header, one row per filtered
    // mistake, then a bottom spacer.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Column(modifier = Modifier.weight(1f)) {
                    // Only the option key is stored; the display label passed to onSelected is
                    // ignored.
                    FilterDropdownLine(
                        label = "时间：",
                        options = listOf("" to "全部", "" to "本周", "" to "本月"),
                        selected = timeFilter.value,
                        expanded = timeExpanded.value,
                        onExpandedChange = { timeExpanded.value = it },
                        onSelected = { k, _ -> timeFilter.value = k }
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    FilterDropdownLine(
                        label = "学科：",
                        options = listOf("" to "全部", "" to "语文", "" to "数学", "" to "英语"),
                        selected = subjectFilter.value,
                        expanded = subjectExpanded.value,
                        onExpandedChange = { subjectExpanded.value = it },
                        onSelected = { k, _ -> subjectFilter.value = k }
                    )
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Column(modifier = Modifier.weight(1f)) {
                    FilterDropdownLine(
                        label = "错误类型：",
                        options = listOf("" to "全部", "" to "知识漏洞", "" to "理解错误", "" to "粗心", "" to "方法问题"),
                        selected = errorTypeFilter.value,
                        expanded = errorTypeExpanded.value,
                        onExpandedChange = { errorTypeExpanded.value = it },
                        onSelected = { k, _ -> errorTypeFilter.value = k }
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    FilterDropdownLine(
                        label = "状态：",
                        options = listOf("" to "全部", "" to "未掌握", "" to "已掌握"),
                        selected = statusFilter.value,
                        expanded = statusExpanded.value,
                        onExpandedChange = { statusExpanded.value = it },
                        onSelected = { k, _ -> statusFilter.value = k }
                    )
                }
            }
            // The sort picker is built inline rather than with FilterDropdownLine. Its field text
            // is derived from sortOrder through a when, and any value not matched shows the
            // recent-time label.
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
                    ExposedDropdownMenuBox(
                        modifier = Modifier.wrapContentSize(Alignment.TopStart),
                        expanded = sortExpanded.value,
                        onExpandedChange = { sortExpanded.value = it }
                    ) {
                        OutlinedTextField(
                            modifier = Modifier.menuAnchor().wrapContentSize(Alignment.TopStart),
                            value = when (sortOrder.value) {
                                "" -> "按学科"
                                "" -> "按错误类型"
                                else -> "按最近错题时间"
                            },
                            onValueChange = {},
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = sortExpanded.value) },
                            colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
                            readOnly = true
                        )
                        ExposedDropdownMenu(
                            modifier = Modifier.wrapContentSize(Alignment.TopStart),
                            expanded = sortExpanded.value,
                            onDismissRequest = { sortExpanded.value = false }
                        ) {
                            // Each item writes sortOrder and closes the menu in the same click,
                            // which triggers recomputation of the filtered list.
                            DropdownMenuItem(onClick = {
                                sortOrder.value = ""
                                sortExpanded.value = false
                            }, text = { Text("按最近错题时间") })
                            DropdownMenuItem(onClick = {
                                sortOrder.value = ""
                                sortExpanded.value = false
                            }, text = { Text("按学科") })
                            DropdownMenuItem(onClick = {
                                sortOrder.value = ""
                                sortExpanded.value = false
                            }, text = { Text("按错误类型") })
                        }
                    }
                }
            }
        }
        item {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ArchiveMetricCard("掌握率", "$masteredRate%", colorSkyBlue, modifier = Modifier.weight(1f))
                ArchiveMetricCard("未掌握", "$unmastered 题", colorPeach, modifier = Modifier.weight(1f))
                ArchiveMetricCard("已掌握", "$mastered 题", colorMintGreen, modifier = Modifier.weight(1f))
            }
        }
        item {
            Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = Color(0xFFF8F4E9))) {
                Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(text = "错误类型分布", fontWeight = FontWeight.Bold, fontSize = 13.sp, color = Color(0xFF3D3D8E))
                    // With no filtered entries, a placeholder replaces the chart and legend, so
                    // DonutChart is never handed an empty slice list from here.
                    if (total == 0) {
                        Text(text = "暂无错题记录", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, fontSize = 12.sp, color = Color(0xFF9EA3B5))
                    } else {
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Canvas fills this fixed 96 dp box, and the Text is stacked in its
                            // center, inside the donut hole.
                            Box(modifier = Modifier.size(96.dp), contentAlignment = Alignment.Center) {
                                DonutChart(slices = errorTypeData)
                                Text(text = "$total\n题", fontSize = 10.sp, lineHeight = 14.sp, textAlign = TextAlign.Center, fontWeight = FontWeight.Bold, color = Color(0xFF6B6B8D))
                            }
                            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                                // The pair is destructured into the Triple and its ratio, then the
                                // Triple into key, count and mastered count.
                                errorTypeData.forEachIndexed { idx, (info, ratio) ->
                                    val (key, count, done) = info
                                    val label = errorTypeLabels[key] ?: key
                                    // Uses the same index-modulo color rule as DonutChart, so each
                                    // legend dot matches its slice.
                                    val typeColor = Color(statusColors[idx % statusColors.size])
                                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                                        Row(modifier = Modifier.wrapContentWidth(), verticalAlignment = Alignment.CenterVertically) {
                                            Box(modifier = Modifier.size(10.dp).clip(CircleShape).background(typeColor))
                                            Spacer(modifier = Modifier.width(6.dp))
                                            Text(text = label, fontSize = 11.sp, color = Color(0xFF4A4A6A))
                                        }
                                        // The percentage is rounded per type, so 1/3 shows as 33%,
                                        // and the shown values need not add up to exactly 100.
                                        Text(text = "${(ratio * 100).roundToInt()}%", fontSize = 11.sp, fontWeight = FontWeight.Bold, color = typeColor)
                                    }
                                    Text(text = "$count 题 / $done 已掌握", modifier = Modifier.fillMaxWidth(), fontSize = 10.sp, color = Color(0xFF9EA3B5))
                                }
                            }
                        }
                    }
                }
            }
        }
        item {
            Text(text = "共 ${filtered.size} 道错题", fontWeight = FontWeight.Bold, fontSize = 13.sp, color = Color(0xFF7A7A9E), modifier = Modifier.fillMaxWidth())
        }
        // Each index of the filtered list gets one lazy item, built from MistakeListItem with the
        // list, the view model, this item scope and the index.
        items(filtered.size) { i -> MistakeListItem(filtered, viewModel)(this, i) }
        item { Spacer(modifier = Modifier.height(8.dp)) }
    }
}

/**
 * Stateless dropdown: the caller owns both the selected key and the expanded flag and receives
 * changes only through the two callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FilterDropdownLine(
    label: String,
    options: List<Pair<String, String>>,
    selected: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onSelected: (String, String) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(label, fontSize = 12.sp, fontWeight = FontWeight.Medium, color = Color(0xFF6B6B8D))
        Spacer(modifier = Modifier.width(6.dp))
        ExposedDropdownMenuBox(modifier = Modifier.wrapContentSize(Alignment.TopStart), expanded = expanded, onExpandedChange = onExpandedChange) {
            OutlinedTextField(
                modifier = Modifier.menuAnchor().wrapContentSize(Alignment.TopStart),
                value = options.find { it.first == selected }?.second ?: "全部",
                onValueChange = {},
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
                readOnly = true
            )
            ExposedDropdownMenu(modifier = Modifier.wrapContentSize(Alignment.TopStart), expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
                options.forEach {
                    // Reports the chosen option first, then collapses the menu.
                    DropdownMenuItem(onClick = { onSelected(it.first, it.second); onExpandedChange(false) }, text = { Text(it.second) })
                }
            }
        }
    }
}

/**
 * Draws a grey background ring, then one arc per slice in list order. Ratios are expected as
 * fractions of 1, so slices built from the full groupBy add up to a closed ring.
 */
@Composable
fun DonutChart(slices: List<Pair<Triple<String, Int, Int>, Float>>) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        val width = size.width
        val height = size.height
        // The radius is 40% of the shorter side, and the stroke is 38% of the radius. In the 96 dp
        // box that gives a radius of about 38.4 dp and a stroke of about 14.6 dp.
        val radius = minOf(width, height) * 0.4f
        val center = Offset(width / 2f, height / 2f)
        drawCircle(color = Color(0xFFEEF2F7), radius = radius, center = center, style = Stroke(width = radius * 0.38f))
        // In Compose, -90 degrees points to the top, and positive sweeps run clockwise. Each arc
        // starts where the previous one ended.
        var angle = -90f
        var idx = 0
        slices.forEach { (_, ratio) ->
            val sweep = ratio * 360f
            // Round caps extend each arc by half the stroke width past its sweep, so neighboring
            // slices slightly overlap.
            drawArc(color = Color(statusColors[idx % statusColors.size]), startAngle = angle, sweepAngle = sweep, useCenter = false, style = Stroke(width = radius * 0.38f, cap = StrokeCap.Round))
            angle += sweep
            idx++
        }
    }
}

@Composable
fun ArchiveMetricCard(label: String, value: String, color: Color, modifier: Modifier = Modifier) {
    // The caller's modifier goes to the Surface, which lets the row give each card an equal
    // weight.
    Surface(modifier = modifier, shape = RoundedCornerShape(8.dp), color = Color.White) {
        Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(label, fontSize = 10.sp, color = Color(0xFF9B9BAD))
            Spacer(modifier = Modifier.height(3.dp))
            Text(value, fontSize = 17.sp, fontWeight = FontWeight.Bold, color = color)
        }
    }
}

/**
 * Shows when the mistake was recorded and how many days it took to master, plus its review count
 * and numbered review log, and a delete action.
 */
@Composable
fun MistakeTimeline(mistake: KidMistakeEntity, viewModel: KidViewModel) {
    val reviewLogs = remember { mutableStateOf<List<KidReviewLogEntity>>(emptyList()) }
    // Logs are fetched once per mistake.id as a snapshot, not observed. New reviews appear only
    // when the id changes or the composable re-enters composition. An empty list shows until the
    // fetch completes.
    LaunchedEffect(mistake.id) {
        reviewLogs.value = viewModel.getReviewLogsSnapshot(mistake.id)
    }
    // Remembered so one formatter is reused across recompositions of this item; it formats both
    // the creation time and each log time.
    val dateFormat = remember { SimpleDateFormat("", Locale.CHINA) }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "" + dateFormat.format(Date(mistake.createdAt)), fontSize = 12.sp, color = Color(0xFF888780))
            mistake.masteredAt?.let { masteredAt ->
                Spacer(modifier = Modifier.width(12.dp))
                // Millisecond difference divided by 86,400,000 and truncated, so 36 hours counts
                // as 1 day. Shown only when masteredAt is non-null.
                val days = ((masteredAt - mistake.createdAt) / (24 * 60 * 60 * 1000)).toInt()
                Text(text = "" + days + "", fontSize = 12.sp, color = colorMintGreen)
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = "" + mistake.reviewCount + "", fontSize = 12.sp, color = Color(0xFF888780))
        if (reviewLogs.value.isNotEmpty()) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = "", fontSize = 12.sp, color = Color(0xFF2C2C2A), fontWeight = FontWeight.Medium)
            // Entries are numbered from 1 in the order the view model returned them.
            reviewLogs.value.forEachIndexed { idx, log ->
                val timeStr = dateFormat.format(Date(log.timestamp))
                val status = if (log.isCorrect) "" else ""
                val statusColor = if (log.isCorrect) colorMintGreen else Color(0xFFA32D2D)
                Row(modifier = Modifier.padding(start = 8.dp, top = 2.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Text(text = (idx + 1).toString() + "", fontSize = 11.sp, color = Color(0xFF888780), modifier = Modifier.width(16.dp))
                    Text(text = timeStr, fontSize = 11.sp, color = Color(0xFF888780), modifier = Modifier.width(40.dp))
                    Text(text = status, fontSize = 11.sp, color = statusColor)
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
            // Tapping calls deleteMistake with this mistake's id at once; this composable adds no
            // confirmation step.
            Text(text = "", fontSize = 11.sp, color = Color(0xFFA32D2D), modifier = Modifier.clickable { viewModel.deleteMistake(mistake.id) }.padding(horizontal = 8.dp, vertical = 2.dp))
        }
    }
}
