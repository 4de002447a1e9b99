/*
 * Builds a mistake-report tab for one kid. The selected period becomes a millisecond time range.
 * Mistakes for that range, their review logs and the mistakes of an equal-length earlier window
 * are loaded from KidViewModel. MistakeReportBuilder then turns them into a ReportData held in
 * Compose state. ReportTabContent draws that data as period chips, MetricCard tiles, SpeedBar
 * rows, per-subject text, lists and rate bars. Loading runs in a LaunchedEffect keyed on period
 * and kid id, so changing either rebuilds the whole report.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.KidViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.firstOrNull

// ============================================================
// 学情自动报告 Tab
// ============================================================

@Composable
fun MetricCard(label: String, value: String, color: Color, modifier: Modifier = Modifier) {
    // A small white tile with a grey label above a larger coloured value, both centred; the
    // caller's modifier sets its size, such as an equal weight in a Row.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = Color.White
    ) {
        Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = label, fontSize = 11.sp, color = Color(0xFF888780))
            Text(text = value, fontSize = 19.sp, color = color, fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * Screen state lives in two remembered values. The chip row writes selectedPeriod, and the effect
 * below reads it and fills reportData.
 */
@Composable
fun ReportTabContent(viewModel: KidViewModel, kidId: Long) {
    // Keys the LaunchedEffect below, so every chip tap restarts the load.
    var selectedPeriod by remember { mutableStateOf("") }
    // Stays null until the first load finishes. While it is null the screen draws nothing, not
    // even the period chips.
    var reportData by remember { mutableStateOf<ReportData?>(null) }

    // When selectedPeriod or kidId changes, Compose cancels the running load and starts a new one,
    // so a load for the previous key stops at its next suspension point.
    LaunchedEffect(selectedPeriod, kidId) {
        val now = System.currentTimeMillis()
        // The Calendar uses the device's default time zone and locale, so the week start and month
        // lengths below follow the device settings.
        val cal = Calendar.getInstance().apply { timeInMillis = now }

        // 按所选周期计算起止时间，未知周期为 (0, 0)
        val (start, end) = when (selectedPeriod) {
            "" -> {
                // The day is set to the 1st before stepping back a month. For example, 15 March
                // becomes 1 February 00:00:00, and the end becomes the last actual day of February
                // (28 or 29) at 23:59:59.
                cal.set(Calendar.DAY_OF_MONTH, 1)
                cal.add(Calendar.MONTH, -1)
                cal.set(Calendar.HOUR_OF_DAY, 0); cal.set(Calendar.MINUTE, 0); cal.set(Calendar.SECOND, 0)
                val s = cal.timeInMillis
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                cal.set(Calendar.HOUR_OF_DAY, 23); cal.set(Calendar.MINUTE, 59); cal.set(Calendar.SECOND, 59)
                Pair(s, cal.timeInMillis)
            }
            "" -> {
                // Moves within the current week to its locale-defined first day. With a
                // Monday-start week, Wednesday the 12th gives Monday the 10th 00:00:00, and adding
                // 6 days gives Sunday the 16th 23:59:59.
                cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
                cal.set(Calendar.HOUR_OF_DAY, 0); cal.set(Calendar.MINUTE, 0); cal.set(Calendar.SECOND, 0)
                val s = cal.timeInMillis
                cal.add(Calendar.DAY_OF_WEEK, 6)
                cal.set(Calendar.HOUR_OF_DAY, 23); cal.set(Calendar.MINUTE, 59); cal.set(Calendar.SECOND, 59)
                Pair(s, cal.timeInMillis)
            }
            "" -> {
                // Covers the current calendar month, from the 1st at 00:00:00 to getActualMaximum
                // (for example the 30th or 31st) at 23:59:59.
                cal.set(Calendar.DAY_OF_MONTH, 1)
                cal.set(Calendar.HOUR_OF_DAY, 0); cal.set(Calendar.MINUTE, 0); cal.set(Calendar.SECOND, 0)
                val s = cal.timeInMillis
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                cal.set(Calendar.HOUR_OF_DAY, 23); cal.set(Calendar.MINUTE, 59); cal.set(Calendar.SECOND, 59)
                Pair(s, cal.timeInMillis)
            }
            "" -> null
            else -> null
        } ?: Pair(0L, 0L)

        // One period value loads every mistake of the kid and ignores start/end; the others query
        // the computed range. firstOrNull takes only the first emission, so the report is a
        // snapshot and does not follow later data changes. A flow that completes without emitting
        // gives an empty list.
        val mistakes = if (selectedPeriod == "") {
            viewModel.loadAllMistakes(kidId).firstOrNull() ?: emptyList()
        } else {
            viewModel.loadMistakesByDateRange(kidId, start, end).firstOrNull() ?: emptyList()
        }
        // Review logs are requested only for the ids of the loaded mistakes, and the call is
        // skipped entirely when there are none.
        val reviewLogs = if (mistakes.isNotEmpty()) {
            viewModel.getReviewLogsByMistakes(mistakes.map { it.id })
        } else emptyList()

        // 上一个等长周期的错题，用于对比
        val prevMistakes = if (selectedPeriod != "" && start > 0) {
            viewModel.loadMistakesByDateRange(kidId, start - (end - start), start - 1).firstOrNull() ?: emptyList()
        } else emptyList()

        // Assigning the state triggers recomposition, and the whole report below is redrawn from
        // this one object.
        reportData = MistakeReportBuilder.buildReport(mistakes, reviewLogs, prevMistakes)
    }

    reportData?.let { data ->
        Column(
            modifier = Modifier.fillMaxSize().padding(14.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // 周期选择
            Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.Top) {
                // Chips are drawn in list order. Tapping one writes its value into selectedPeriod,
                // which re-keys the LaunchedEffect. Background comes before clickable and padding,
                // so the coloured area and the tap area both include the padding.
                listOf("", "", "", "").forEach { period ->
                    val isSelected = selectedPeriod == period
                    Box(
                        modifier = Modifier.background(if (isSelected) Color(0xFF534AB7) else Color(0xFFF1EFE8), RoundedCornerShape(5.dp)).clickable { selectedPeriod = period }.padding(horizontal = 10.dp, vertical = 3.dp),
                    ) {
                        Text(text = period, fontSize = 12.sp, color = if (isSelected) Color.White else Color(0xFF5F5E5A))
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // 核心数据卡片
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                // The four tiles share the row width equally through weight(1f). Values are shown
                // as plain string interpolation, so masteryRate appears without any formatting
                // added here.
                MetricCard(label = "", value = "${data.totalErrors}", color = Color(0xFF2C2C2A), modifier = Modifier.weight(1f))
                MetricCard(label = "", value = "${data.masteredCount}", color = Color(0xFF0F6E56), modifier = Modifier.weight(1f))
                MetricCard(label = "", value = "${data.concernCount}", color = Color(0xFFA32D2D), modifier = Modifier.weight(1f))
                MetricCard(label = "", value = "${data.masteryRate}", color = Color(0xFF534AB7), modifier = Modifier.weight(1f))
            }

            Spacer(modifier = Modifier.height(12.dp))

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                color = Color(0xFFFAF9F7),
                tonalElevation = 0.dp
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(text = "", fontSize = 14.sp, color = Color(0xFF2C2C2A), fontWeight = FontWeight.Medium)
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(text = "", fontSize = 13.sp, color = Color(0xFF2C2C2A), fontWeight = FontWeight.Medium)
                    Spacer(modifier = Modifier.height(4.dp))

                    // The three rows split mistakes by how many reviews they needed: one, two, or
                    // three or more while still unmastered. Each row gets its count and percent
                    // from speedDist.
                    val dist = data.speedDist
                    SpeedBar(label = "", count = dist.onceCount, percent = dist.oncePercent, color = Color(0xFF0F6E56))
                    SpeedBar(label = "", count = dist.twiceCount, percent = dist.twicePercent, color = Color(0xFF185FA5))
                    SpeedBar(label = "3次以上仍未掌握", count = dist.stubbornCount, percent = dist.stubbornPercent, color = Color(0xFFA32D2D))

                    Spacer(modifier = Modifier.height(10.dp))
                    data.subjectReports.forEach { s ->
                        Text(text = "${s.subject}${s.total}${s.mastered}${s.rate}", fontSize = 13.sp, fontWeight = FontWeight.Medium)
                        // A subject with an empty worstType gets the fixed "no prominent weak
                        // spot" line instead of a weakness sentence.
                        if (s.worstType.isNotEmpty()) {
                            Text(text = "${s.worstType}是最突出的薄弱项（${s.worstDetail}", fontSize = 12.sp, color = Color(0xFF5F5E5A))
                        } else {
                            Text(text = "  · 该科目暂无突出薄弱项，整体掌握良好 ✅", fontSize = 12.sp, color = Color(0xFF0F6E56))
                        }
                        Text(text = "${s.suggestion}", fontSize = 12.sp, color = Color(0xFF5F5E5A))
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    // Each of the three optional sections (stubborn types, frequent mistakes,
                    // forget risk) is drawn only when its list is non-empty, so it takes no space
                    // otherwise.
                    if (data.stubbornTypes.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(text = "", fontSize = 13.sp, color = Color(0xFFA32D2D), fontWeight = FontWeight.Medium)
                        data.stubbornTypes.forEach {
                            val avg = "".format(it.avgReviews)
                            Text(text = "${it.subject}${it.type}$avg${it.count}${it.pending}", fontSize = 12.sp, color = Color(0xFF5F5E5A))
                        }
                    }

                    if (data.frequentMistakes.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(text = "", fontSize = 13.sp, color = Color(0xFF854F0B), fontWeight = FontWeight.Medium)
                        data.frequentMistakes.forEach {
                            // A count of 0 adds nothing to the line; any other count is appended
                            // as a number.
                            val streakStr = if (it.count == 0) "" else "${it.count}"
                            // Content is cut to 20 characters, and "..." is added only when it was
                            // longer. A 25-character item shows its first 20 characters followed
                            // by "...".
                            Text(text = "${it.content.take(20)}${if (it.content.length > 20) "..." else ""}${it.pending}$streakStr", fontSize = 12.sp, color = Color(0xFF5F5E5A))
                        }
                    }

                    if (data.forgetRisk.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(text = "", fontSize = 13.sp, color = Color(0xFFA32D2D), fontWeight = FontWeight.Medium)
                        data.forgetRisk.forEach {
                            // Each at-risk item uses the same 20-character truncation, followed by
                            // the days since its last review.
                            Text(text = "${it.content.take(20)}${if (it.content.length > 20) "..." else ""}${it.daysSinceLastReview}", fontSize = 12.sp, color = Color(0xFF5F5E5A))
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            // Progress and concern panels sit side by side with equal weight. Each lists the
            // builder's prepared strings as they are.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                Surface(
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    color = Color(0xFFE1F5EE)
                ) {
                    Column(modifier = Modifier.padding(10.dp)) {
                        Text(text = "", fontSize = 12.sp, color = Color(0xFF0F6E56), fontWeight = FontWeight.Medium)
                        data.progressItems.forEach { item ->
                            Text(text = item, fontSize = 12.sp, color = Color(0xFF5F5E5A))
                        }
                    }
                }

                Surface(
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    color = Color(0xFFFCEBEB)
                ) {
                    Column(modifier = Modifier.padding(10.dp)) {
                        Text(text = "", fontSize = 12.sp, color = Color(0xFFA32D2D), fontWeight = FontWeight.Medium)
                        data.concernItems.forEach { item ->
                            Text(text = item, fontSize = 12.sp, color = Color(0xFF5F5E5A))
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                color = Color.White
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(text = "", fontSize = 13.sp, fontWeight = FontWeight.Medium)
                    Spacer(modifier = Modifier.height(8.dp))
                    data.subjectRates.forEach { bar ->
                        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(text = bar.subject, fontSize = 12.sp, modifier = Modifier.width(40.dp))
                            Box(modifier = Modifier.weight(1f).height(6.dp).background(Color(0xFFF1EFE8), RoundedCornerShape(3.dp))) {
                                // bar.rate is read as a percent, so 75 fills 0.75 of the grey
                                // track. The same colour value tints both the fill and the percent
                                // label.
                                Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(bar.rate / 100f).background(Color(bar.color), RoundedCornerShape(3.dp)))
                            }
                            // The fixed 32 dp width keeps the percent labels aligned across
                            // subjects.
                            Text(text = "${bar.rate}%", fontSize = 12.sp, color = Color(bar.color), modifier = Modifier.width(32.dp).padding(start = 4.dp))
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                color = Color(0xFFFAEEDA)
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(text = "", fontSize = 13.sp, color = Color(0xFF854F0B), fontWeight = FontWeight.Medium)
                    // Suggestions are numbered from 1 in list order.
                    data.suggestions.forEachIndexed { idx, s ->
                        Text(text = "${idx + 1}. $s", fontSize = 12.sp, color = Color(0xFF5F5E5A))
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Draws one labelled horizontal bar whose fill is percent/100 of the track, followed by the raw
 * count.
 */
@Composable
fun SpeedBar(label: String, count: Int, percent: Int, color: Color) {
    Row(modifier = Modifier.padding(vertical = 2.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The fixed 100 dp label column lines up the bar tracks of consecutive SpeedBar rows.
        Text(text = label, fontSize = 11.sp, color = Color(0xFF5F5E5A), modifier = Modifier.width(100.dp))
        Box(modifier = Modifier.weight(1f).height(8.dp).background(Color(0xFFF1EFE8), RoundedCornerShape(4.dp))) {
            // At zero (or negative) percent only the grey track is drawn, with no fill box.
            if (percent > 0) {
                Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(percent / 100f).background(color, RoundedCornerShape(4.dp)))
            }
        }
        Spacer(modifier = Modifier.width(6.dp))
        // The count gets a fixed 30 dp column, so the track's weight(1f) takes up whatever width
        // is left.
        Text(text = "$count", fontSize = 11.sp, color = color, modifier = Modifier.width(30.dp))
    }
}
