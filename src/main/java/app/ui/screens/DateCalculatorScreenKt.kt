/*
 * Builds a tabbed Compose screen of date tools: date offset, lunar lookup, lunar-to-solar
 * conversion, workday stepping, date interval and age, with one tab shown at a time. Each
 * calculator keeps its inputs as ISO date strings or raw text in saveable state and keeps its
 * result in plain remembered state. A result is recomputed only when the button is pressed,
 * through ChineseDays, LunarCalendar or the local helpers parseDateParts and calculateAge. The
 * result is then passed to a card composable, and the small shared pieces (ResultRow, InfoBadge,
 * CompactDetailItem, CompactPresetButton) handle the layout.
 */
package app.ui.screens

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.components.DatePickerField
import app.util2.ChineseDays
import app.util2.LunarCalendar
import app.util2.LunarDateInfo
import app.util2.SolarTermInfo
import androidx.navigation.NavController
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Renders one AgeResult as a card. A title containing 闰 switches the card to the secondary colour
 * scheme, which is how AgeCalculator sets the leap-month result apart from the normal-month one
 * shown above it. With a null title, neither the title line nor its spacer is drawn.
 */
@Composable
fun AgeResultCard(result: AgeResult, title: String? = null) {
    // The title check is the only link between the card's colours and leap-month input; a title
    // such as "闰4月出生" gives isLeap = true, while "普通4月出生" or null gives false.
    val isLeap = title != null && title.contains("闰")
    val containerColor = if (isLeap) MaterialTheme.colorScheme.secondaryContainer
    else MaterialTheme.colorScheme.primaryContainer
    val contentColor = if (isLeap) MaterialTheme.colorScheme.onSecondaryContainer
    else MaterialTheme.colorScheme.onPrimaryContainer

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Column(modifier = Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            if (title != null) {
                Text(text = title, color = if (isLeap) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(4.dp))
            }
            // The large figure is the completed-year age, and the badges below show the nominal
            // age, the zodiac animal and the star sign from the same result.
            Text(text = "${result.age} 岁", color = contentColor, fontSize = 32.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                InfoBadge("虚岁", "${result.nominalAge}岁")
                InfoBadge("生肖", result.zodiac)
                InfoBadge("星座", result.constellation)
            }
            // calculateAge receives an empty lunarBirthday for solar input, so this line appears
            // only when the birthday was typed as a lunar date.
            if (result.lunarBirthday.isNotEmpty()) {
                Spacer(Modifier.height(4.dp))
                Text(text = "农历生日：${result.lunarBirthday}", color = contentColor.copy(alpha = 0.75f), fontSize = 13.sp)
            }
            Spacer(Modifier.height(12.dp))
            // For lunar input this label shows the most recent lunar birthday converted to a solar
            // date, not the original solar birth date.
            Text(text = "公历生日：${result.lastBirthday}", color = contentColor.copy(alpha = 0.85f), fontSize = 14.sp)
            Spacer(Modifier.height(4.dp))
            Text(text = "下个生日：${result.solarBirthday}（还有 ${result.daysToNextBirthday} 天）", color = contentColor.copy(alpha = 0.85f), fontSize = 14.sp)
            // The isLeapYear flag drives the 本命年 warning, which is drawn in the theme's error
            // colour to stand out from the rest of the card.
            if (result.isLeapYear) {
                Spacer(Modifier.height(8.dp))
                Text(text = "⚠️ 本命年", color = MaterialTheme.colorScheme.error.copy(alpha = 0.9f), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/**
 * Renders a small rounded, clickable chip. The selected state fills it with the primary colour and
 * uses medium-weight onPrimary text, while the unselected state uses a translucent surfaceVariant
 * background.
 */
@Composable
fun CompactPresetButton(text: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface, fontSize = 11.sp, fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal)
    }
}

/**
 * 日期推算器主界面
 */
@Composable
fun DateCalculatorScreen(navController: NavController) {
    // The selected tab index is saved with rememberSaveable, so it survives configuration changes.
    // Its values 0 to 5 index into tabTitles and the when block below.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    // The order of these titles must match the branches of the when block, because the tab index
    // is the only thing that links a title to its calculator.
    val tabTitles = listOf("日期推算", "农历查询", "农历转公历", "工作日", "日期间隔", "年龄计算")

    Scaffold { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            // Tabs
            ScrollableTabRow(selectedTabIndex = selectedTab, edgePadding = 8.dp) {
                tabTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTab == index,
                        onClick = { selectedTab = index },
                        text = { Text(title) }
                    )
                }
            }

            // Only the selected calculator is composed, and the whole column scrolls vertically,
            // so the longer result cards remain reachable.
            when (selectedTab) {
                0 -> DateOffsetCalculator()
                1 -> LunarQueryCalculator()
                2 -> LunarToSolarCalculator()
                3 -> WorkdayCalculator()
                4 -> DateIntervalCalculator()
                5 -> AgeCalculator()
            }
        }
    }
}

// ============================================================
// 日期间隔结果
// ============================================================

@Composable
fun DateIntervalResultCard(result: DateIntervalResult) {
    // Shows a DateIntervalResult as label/value rows, followed by optional holiday and solar-term
    // lists. Each holiday's name is read as comma-separated text whose second field is the display
    // name.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "日期间隔详情",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(8.dp))

            ResultRow("总天数", "${result.totalDays} 天")
            ResultRow("工作日", "${result.workdays} 天")
            ResultRow("周末", "${result.weekendDays} 天")
            ResultRow("跨越自然周", "${result.totalWeeks} 周")
            // 解析节假日名称并去重
            val holidayNames = result.holidays.mapNotNull { s ->
                val parts = s.name.split(",")
                // An entry needs at least three comma-separated fields to give a name, e.g.
                // "x,国庆节,y" gives "国庆节"; shorter names are dropped from the summary.
                if (parts.size >= 3) parts[1].trim() else null
            }.distinct()
            // Names are de-duplicated but the count is not, so eight holiday entries that all
            // carry 国庆节 read "（国庆节）8 天".
            val holidayDisplay = if (holidayNames.isNotEmpty()) {
                "（${holidayNames.joinToString("、")}）${result.holidays.size} 天"
            } else {
                "${result.holidays.size} 天"
            }
            ResultRow("法定节假日", holidayDisplay)

            // 节假日详细列表
            if (result.holidays.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text(text = "节假日列表", color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                // Each holiday date must be an ISO yyyy-MM-dd string, because LocalDate.parse
                // throws DateTimeParseException on any other format.
                result.holidays.forEach { holiday ->
                    val d = java.time.LocalDate.parse(holiday.date)
                    // This when covers all seven DayOfWeek constants, so it needs no else branch.
                    val dayName = when (d.dayOfWeek) {
                        java.time.DayOfWeek.MONDAY -> "周一"; java.time.DayOfWeek.TUESDAY -> "周二"
                        java.time.DayOfWeek.WEDNESDAY -> "周三"; java.time.DayOfWeek.THURSDAY -> "周四"
                        java.time.DayOfWeek.FRIDAY -> "周五"; java.time.DayOfWeek.SATURDAY -> "周六"
                        java.time.DayOfWeek.SUNDAY -> "周日"
                    }
                    // 解析 holiday.name 中的节假日名称
                    val name = holiday.name.split(",").let { parts ->
                        if (parts.size >= 3) parts[1].trim() else holiday.name
                    }
                    // The pattern M月d日 drops leading zeros, so 2025-10-01 prints as "10月1日（周三）"
                    // followed by the name.
                    Text(
                        text = "  ${d.format(java.time.format.DateTimeFormatter.ofPattern("M月d日"))}（$dayName） $name",
                        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                        fontSize = 12.sp
                    )
                }
            }

            // 节气信息
            if (result.terms.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text(text = "节气列表", color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                // Term dates are parsed as ISO dates in the same way as holiday dates and are
                // printed in list order.
                result.terms.forEach { term ->
                    Text(
                        text = "  ${java.time.LocalDate.parse(term.date).format(java.time.format.DateTimeFormatter.ofPattern("M月d日"))}  ${term.name}",
                        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

// ============================================================
// Tab 1: 日期推算（含一键农历转换）
// ============================================================

@Composable
fun DateOffsetCalculator() {
    // Dates are kept as ISO strings because strings save directly with rememberSaveable. The
    // result uses plain remember, so it clears after recreation while the inputs stay.
    var startText by rememberSaveable { mutableStateOf(LocalDate.now().toString()) }
    var daysText by rememberSaveable { mutableStateOf("") }
    var forward by rememberSaveable { mutableStateOf(true) }
    var result by remember { mutableStateOf<DateOffsetResult?>(null) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The start date is parsed again from the saved string on every recomposition; the string
        // is always written from a LocalDate, so it stays parseable.
        DatePickerField(
            label = "起始日期",
            value = LocalDate.parse(startText),
            onValueChange = { startText = it.toString() }
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The two chips share one boolean, so exactly one direction is selected at any time.
            FilterChip(selected = forward, onClick = { forward = true }, label = { Text("往后推") })
            Spacer(Modifier.width(12.dp))
            FilterChip(selected = !forward, onClick = { forward = false }, label = { Text("往前推") })
        }

        OutlinedTextField(
            value = daysText,
            onValueChange = { daysText = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("天数") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )

        // 常用天数快捷选择
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // A preset is shown as selected only while the text field holds exactly its number;
            // typing "7" selects the 7天 chip, and "07" selects none.
            listOf(7, 30, 90, 180, 365).forEach { days ->
                CompactPresetButton("${days}天", daysText == days.toString()) { daysText = days.toString() }
            }
        }

        // Text that is not a whole number leaves the previous result on screen unchanged, since
        // the whole block is skipped.
        Button(
            onClick = {
                val days = daysText.toLongOrNull()
                if (days != null) {
                    val start = LocalDate.parse(startText)
                    // plusDays and minusDays throw DateTimeException when the target falls outside
                    // LocalDate's range. runCatching turns that into null, which clears the result
                    // and returns from the onClick lambda early.
                    val target = runCatching { if (forward) start.plusDays(days) else start.minusDays(days) }.getOrNull()
                        ?: run { result = null; return@Button }
                    // When the lunar lookup returns null, the lunar text and zodiac become empty
                    // strings, and the result card hides the empty zodiac line.
                    val lunarInfo = ChineseDays.getLunarDate(target)
                    result = DateOffsetResult(
                        target,
                        target.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA),
                        lunarInfo?.let { "${it.lunarYearCN}年 ${it.lunarMonCN}${it.lunarDayCN}" } ?: "",
                        lunarInfo?.zodiac ?: ""
                    )
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("计算")
        }

        result?.let { r ->
            DateOffsetResultCard(r)
        }
    }
}

/**
 * Shows the target date, its full Chinese weekday name, the lunar date and, when it is not empty,
 * the zodiac, centred on a primaryContainer card.
 */
@Composable
fun DateOffsetResultCard(result: DateOffsetResult) {
    val colors = MaterialTheme.colorScheme
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = colors.primaryContainer)
    ) {
        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("${result.targetDate}", color = colors.onPrimaryContainer, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(result.weekday, color = colors.onPrimaryContainer.copy(alpha = 0.8f), fontSize = 14.sp)
            Spacer(Modifier.height(8.dp))
            Text("农历：${result.lunar}", color = colors.onPrimaryContainer.copy(alpha = 0.85f), fontSize = 14.sp)
            if (result.zodiac.isNotEmpty()) {
                Text("生肖：${result.zodiac}", color = colors.onPrimaryContainer.copy(alpha = 0.75f), fontSize = 13.sp)
            }
        }
    }
}

/**
 * Draws a label on the left and a value on the right; the onPrimaryContainer text colours assume
 * it sits inside a primaryContainer card.
 */
@Composable
fun ResultRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = label, color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f), fontSize = 14.sp)
        Text(text = value, color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}

// ============================================================
// Tab 2: 农历查询
// ============================================================

@Composable
fun LunarQueryCalculator() {
    // Only the date string is saved; the lunar info and the term list are remembered and exist
    // only after a query.
    var dateText by rememberSaveable { mutableStateOf(LocalDate.now().toString()) }
    var lunarInfo by remember { mutableStateOf<LunarDateInfo?>(null) }
    var terms by remember { mutableStateOf<List<SolarTermInfo>>(emptyList()) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DatePickerField(
            label = "公历日期",
            value = LocalDate.parse(dateText),
            onValueChange = { dateText = it.toString() }
        )

        // A single click fetches both the lunar date and the whole year's solar terms for the
        // chosen year, so the result card can find today's term and the next one without further
        // calls.
        Button(
            onClick = {
                val date = LocalDate.parse(dateText)
                lunarInfo = ChineseDays.getLunarDate(date)
                terms = ChineseDays.getSolarTerms(date.year)
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("查询")
        }

        lunarInfo?.let { info ->
            LunarResultCard(info, terms, LocalDate.parse(dateText))
        }
    }
}

/**
 * Builds three stacked cards: the lunar date and zodiac, a status row (solar date, day status and
 * an optional festival name), and the current and next solar terms. The holiday, workday and
 * detail data are looked up again from ChineseDays on each composition.
 */
@Composable
fun LunarResultCard(info: LunarDateInfo, terms: List<SolarTermInfo>, date: LocalDate) {
    val isHoliday = ChineseDays.isHoliday(date)
    val isWorkday = ChineseDays.isWorkday(date)
    val dayDetail = ChineseDays.getDayDetail(date)

    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        // 日期概览（农历 + 属性）
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        ) {
            Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    "${info.lunarYearCN}年 ${info.lunarMonCN}${info.lunarDayCN}",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 24.sp, fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(4.dp))
                val wd = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA)
                Text("${info.zodiac}年 · $wd",
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.85f), fontSize = 13.sp)
            }
        }

        // 日期属性标签
        val statusLabel = when {
            // Holiday is tested before workday, so a statutory holiday that falls on a weekend is
            // labelled 法定节假日, not 周末休息.
            isHoliday -> "法定节假日"
            !isWorkday -> "周末休息"
            else -> "工作日"
        }
        // The status colour follows the same order as the label: red for a holiday, green for
        // another non-workday, blue for a workday.
        val statusColor = when {
            isHoliday -> Color(0xFFE53935)
            !isWorkday -> Color(0xFF43A047)
            else -> Color(0xFF2196F3)
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
            )
        ) {
            Row(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                CompactDetailItem("公历日期", date.toString())
                CompactDetailItem("日期状态", statusLabel, statusColor)
                // The festival item appears only when the day detail name has at least three
                // comma-separated fields, using the second one, the same rule as the interval
                // card.
                val parts = dayDetail?.name?.split(",")
                if (parts != null && parts.size >= 3) {
                    CompactDetailItem("节日", parts[1].trim())
                }
            }
        }

        // 今日节气及下一个节气
        val todaysTerm = terms.find { LocalDate.parse(it.date) == date }
        val upcomingTerm = terms.find { LocalDate.parse(it.date).isAfter(date) }
        // Terms come from the date's own year only, so after that year's last term there is no
        // next term and, unless the date is itself a term day, the card is skipped.
        if (todaysTerm != null || upcomingTerm != null) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
                )
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    if (todaysTerm != null) {
                        Text("今日节气：${todaysTerm.name}", color = MaterialTheme.colorScheme.primary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    }
                    if (upcomingTerm != null) {
                        // The gap counts days from the queried date to the term date, e.g. from
                        // 2025-03-01 to a term on 2025-03-05 gives 4.
                        val days = ChronoUnit.DAYS.between(date, LocalDate.parse(upcomingTerm.date))
                        Text("距离${upcomingTerm.name}还有 ${days} 天（${upcomingTerm.date}）",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f), fontSize = 13.sp)
                    }
                }
            }
        }
    }
}

// ============================================================
// Tab 3: 农历转公历
// ============================================================

/** 从各种格式的文本中提取年月日，如 "2026年5月15日"、"2026.11.4"、"2026-01-28" */
fun parseDateParts(text: String): Triple<Int, Int, Int>? {
    // Normalises separators and reads the first three integers as year, month and day.
    // "2026年5月15日" becomes "2026 5 15" and gives (2026, 5, 15); "2026.11.4" gives (2026, 11, 4).
    // Blank text, fewer than three numbers or any value out of range gives null.
    if (text.isBlank()) return null
    val cleaned = text.replace("年", " ").replace("月", " ").replace("日", " ")
        .replace(".", " ").replace("-", " ").replace("/", " ").replace(",", " ")
        .trim()
    // Splitting on runs of whitespace absorbs the doubled spaces the replacements leave, and
    // mapNotNull drops any token that is not a number.
    val nums = cleaned.split("\\s+".toRegex())
        .mapNotNull { it.toIntOrNull() }
    if (nums.size < 3) return null
    val y = nums[0]; val m = nums[1]; val d = nums[2]
    // The day is capped at 30 because a lunar month has at most 30 days, so "2026-01-31" is
    // rejected; the years are limited to 1900–2100.
    if (y in 1900..2100 && m in 1..12 && d in 1..30) return Triple(y, m, d)
    return null
}

@Composable
fun LunarToSolarCalculator() {
    // The result pair holds the normal-month and leap-month solar dates; either side may be null
    // when LunarCalendar finds no such day.
    var lunarText by rememberSaveable { mutableStateOf("") }
    var inputError by remember { mutableStateOf<String?>(null) }
    var solarDates by remember { mutableStateOf<Pair<LocalDate?, LocalDate?>?>(null) }
    var hasLeapMonth by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Every edit clears both the error and the old result, so a result on screen always
        // belongs to the text that produced it.
        OutlinedTextField(
            value = lunarText,
            onValueChange = {
                lunarText = it
                inputError = null
                solarDates = null
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("农历日期") },
            placeholder = { Text("如 2026年1月1日") },
            supportingText = { inputError?.let { Text(it) } },
            isError = inputError != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )

        Button(
            onClick = {
                val parts = parseDateParts(lunarText)
                if (parts == null) {
                    inputError = "请输入有效的农历日期"
                    solarDates = null
                } else {
                    // The same year, month and day are converted twice, once as an ordinary month
                    // and once as a leap month. A non-null leap date means the lunar year has a
                    // leap month with that number.
                    val normalDate = LunarCalendar.lunarToSolar(parts.first, parts.second, parts.third, false)
                    val leapDate = LunarCalendar.lunarToSolar(parts.first, parts.second, parts.third, true)
                    hasLeapMonth = leapDate != null
                    solarDates = Pair(normalDate, leapDate)
                    // The error appears only when both conversions fail, e.g. a month that has no
                    // 30th day and is not a leap month that year.
                    inputError = if (normalDate == null && leapDate == null) "请输入有效的农历日期" else null
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("转换为公历")
        }

        solarDates?.let { (normalDate, leapDate) ->
            val leapMonth = parseDateParts(lunarText)?.second ?: 0
            // The heading and the normal-month label use the month number, re-parsed from the
            // current text, as the leap month's number.
            if (hasLeapMonth && leapDate != null) {
                Text("该年有闰${leapMonth}月，对应两个公历日期：",
                    color = MaterialTheme.colorScheme.primary, fontSize = 13.sp,
                    fontWeight = FontWeight.Medium, modifier = Modifier.padding(vertical = 4.dp))
                Spacer(Modifier.height(4.dp))
            }
            // Each solar date is converted back through ChineseDays only to show its zodiac; a
            // null lookup just hides that line.
            if (normalDate != null) {
                val lunarInfo = ChineseDays.getLunarDate(normalDate)
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                ) {
                    Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        if (hasLeapMonth && leapDate != null) {
                            Text("普通${leapMonth}月", color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.75f), fontSize = 13.sp)
                        }
                        Text(normalDate.toString(), color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                        Text(normalDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA),
                            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f), fontSize = 14.sp)
                        if (lunarInfo != null) {
                            Text("${lunarInfo.zodiac}年", color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.75f), fontSize = 13.sp)
                        }
                    }
                }
            }
            if (hasLeapMonth && leapDate != null) {
                Spacer(Modifier.height(12.dp))
                val leapInfo = ChineseDays.getLunarDate(leapDate)
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
                ) {
                    Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The leap card repeats the raw text the user typed, not a normalised form
                        // of it.
                        Text("闰月：$lunarText", color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.75f), fontSize = 13.sp)
                        Text(leapDate.toString(), color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                        Text(leapDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA),
                            color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.8f), fontSize = 14.sp)
                        if (leapInfo != null) {
                            Text("${leapInfo.zodiac}年", color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.75f), fontSize = 13.sp)
                        }
                    }
                }
            }
        }
    }
}

// ============================================================
// Tab 4: 工作日计算
// ============================================================

@Composable
fun WorkdayCalculator() {
    // Inputs use the same saved-string pattern as the offset tab, and the count is read as an Int.
    var startText by rememberSaveable { mutableStateOf(LocalDate.now().toString()) }
    var daysText by rememberSaveable { mutableStateOf("") }
    var forward by rememberSaveable { mutableStateOf(true) }
    var result by remember { mutableStateOf<WorkdayResult?>(null) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DatePickerField(
            label = "起始日期",
            value = LocalDate.parse(startText),
            onValueChange = { startText = it.toString() }
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            FilterChip(selected = forward, onClick = { forward = true }, label = { Text("往后推") })
            Spacer(Modifier.width(12.dp))
            FilterChip(selected = !forward, onClick = { forward = false }, label = { Text("往前推") })
        }

        OutlinedTextField(
            value = daysText,
            onValueChange = { daysText = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("工作日天数") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )

        Button(
            onClick = {
                val days = daysText.toIntOrNull()
                if (days != null) {
                    // 逐日推进，只统计工作日
                    var current = LocalDate.parse(startText)
                    var counted = 0
                    // The loop steps one day before checking, so the start date is never counted.
                    // A count of 0 or less leaves the start date as the result. For example, from
                    // a Friday, moving forward by 1 workday lands on Monday when
                    // ChineseDays.isWorkday reports the weekend as non-working.
                    while (counted < days) {
                        current = if (forward) current.plusDays(1) else current.minusDays(1)
                        if (ChineseDays.isWorkday(current)) counted++
                    }
                    // The lunar text and holiday flag are packed into WorkdayResult, but the card
                    // below shows only the date and the weekday.
                    val lunar = ChineseDays.getLunarDate(current)
                    result = WorkdayResult(current, current.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA),
                        if (lunar != null) "${lunar.lunarYearCN}年${lunar.lunarMonCN}${lunar.lunarDayCN}" else "", ChineseDays.isHoliday(current))
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("计算")
        }

        result?.let { r ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
            ) {
                Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(r.targetDate.toString(), color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    Text(r.weekday, color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f), fontSize = 14.sp)
                }
            }
        }
    }
}

// ============================================================
// Tab 5: 日期间隔
// ============================================================

@Composable
fun DateIntervalCalculator() {
    // The interval defaults to today through 30 days ahead, and both ends are saved as ISO
    // strings.
    var startText by rememberSaveable { mutableStateOf(LocalDate.now().toString()) }
    var endText by rememberSaveable { mutableStateOf(LocalDate.now().plusDays(30).toString()) }
    var result by remember { mutableStateOf<DateIntervalResult?>(null) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DatePickerField(
            label = "开始日期",
            value = LocalDate.parse(startText),
            onValueChange = { startText = it.toString() }
        )
        DatePickerField(
            label = "结束日期",
            value = LocalDate.parse(endText),
            onValueChange = { endText = it.toString() }
        )

        // All the counting is done in computeDateInterval; this tab only parses the two saved
        // strings and keeps the returned result.
        Button(
            onClick = { result = computeDateInterval(LocalDate.parse(startText), LocalDate.parse(endText)) },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("计算间隔")
        }

        result?.let { r ->
            DateIntervalResultCard(result = r)
        }
    }
}

// ============================================================
// Tab 6: 年龄计算
// ============================================================

@Composable
fun AgeCalculator() {
    // The chip state chooses between the solar date picker and lunar text input. The normal-month
    // and leap-month results are kept apart, so both can be shown for years that have a leap
    // month.
    var showLunar by rememberSaveable { mutableStateOf(false) }
    var birthText by rememberSaveable { mutableStateOf(LocalDate.now().minusYears(25).toString()) }
    var lunarBirthText by rememberSaveable { mutableStateOf("") }
    var inputError by remember { mutableStateOf<String?>(null) }
    var ageResult by remember { mutableStateOf<AgeResult?>(null) }   // 普通月结果
    var leapResult by remember { mutableStateOf<AgeResult?>(null) }  // 闰月结果
    var hasLeapMonth by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Switching input mode clears both results, so a card never shows figures from the
            // other mode.
            FilterChip(selected = !showLunar, onClick = { showLunar = false; ageResult = null; leapResult = null }, label = { Text("公历") })
            Spacer(Modifier.width(8.dp))
            FilterChip(selected = showLunar, onClick = { showLunar = true; ageResult = null; leapResult = null }, label = { Text("农历") })
        }

        if (!showLunar) {
            DatePickerField(label = "出生日期（公历）", value = LocalDate.parse(birthText), onValueChange = { birthText = it.toString() })
        } else {
            // The lunar text is checked on every keystroke with parseDateParts, and each edit also
            // clears the results; blank text shows no error.
            OutlinedTextField(
                value = lunarBirthText,
                onValueChange = {
                    lunarBirthText = it
                    inputError = if (it.isNotBlank() && parseDateParts(it) == null) "请输入有效的农历日期" else null
                    ageResult = null
                    leapResult = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("农历出生日期") },
                placeholder = { Text("如 1990年5月15日") },
                supportingText = { inputError?.let { Text(it) } },
                isError = inputError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        }

        Button(
            onClick = {
                if (!showLunar) {
                    // An empty lunar string tells calculateAge to use the solar birthday rules and
                    // leave the lunar line empty.
                    ageResult = calculateAge("", LocalDate.parse(birthText))
                    leapResult = null
                    hasLeapMonth = false
                } else {
                    val parts = parseDateParts(lunarBirthText)
                    // When the text does not parse, the click changes nothing; the keystroke check
                    // has already shown the error.
                    if (parts != null) {
                        val normalDate = LunarCalendar.lunarToSolar(parts.first, parts.second, parts.third, false)
                        val leapDate = LunarCalendar.lunarToSolar(parts.first, parts.second, parts.third, true)
                        // Each conversion that succeeds gets its own full age calculation, and the
                        // typed text is passed along so the card shows it as the lunar birthday.
                        ageResult = normalDate?.let { calculateAge(lunarBirthText, it) }
                        leapResult = leapDate?.let { calculateAge(lunarBirthText, it) }
                        hasLeapMonth = leapDate != null
                        inputError = if (normalDate == null && leapDate == null) "请输入有效的农历日期" else null
                    }
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("计算")
        }

        // The leap month's number is the typed month, re-read from the text on each composition
        // for the heading and card titles; it defaults to 0 when the text does not parse.
        val leapM = parseDateParts(lunarBirthText)?.second ?: 0

        // 闰月提示
        if (hasLeapMonth && leapResult != null) {
            Text("该年有闰${leapM}月，对应两个公历生日及年龄：",
                color = MaterialTheme.colorScheme.primary, fontSize = 13.sp,
                fontWeight = FontWeight.Medium, modifier = Modifier.padding(vertical = 4.dp))
            Spacer(Modifier.height(4.dp))
        }

        // With both results present, the normal card gets a 普通…月 title and the leap card below it
        // gets a 闰…月 title, which gives it the secondary colours; otherwise the single result is
        // shown without a title.
        ageResult?.let { result ->
            if (hasLeapMonth && leapResult != null) {
                AgeResultCard(result, title = "普通${leapM}月出生")
                Spacer(modifier = Modifier.height(12.dp))
            } else {
                AgeResultCard(result)
            }
        }

        // 闰月版本的结果
        leapResult?.let { result ->
            AgeResultCard(result, title = "闰${leapM}月出生")
        }
    }
}

/**
 * Derives everything an AgeResult needs from a solar birth date and today's date. An empty
 * lunarBirthday selects solar birthday rules; any other value selects lunar birthday rules built
 * from the birth date's lunar month and day.
 */
fun calculateAge(lunarBirthday: String, birthDate: LocalDate): AgeResult {
    val today = LocalDate.now()
    // YEARS.between counts only completed years, so a person born on 2000-03-10 is 24 on
    // 2025-03-09 and 25 on 2025-03-10.
    val years = ChronoUnit.YEARS.between(birthDate, today)
    val birthLunar = ChineseDays.getLunarDate(birthDate)
    // When no lunar data is found, the zodiac falls back to ZODIACS indexed by the solar year
    // minus 4, modulo 12; for 2000 that is index 1996 % 12 = 4.
    val zodiac = birthLunar?.zodiac ?: LunarCalendar.ZODIACS[(birthDate.year - 4) % 12]
    val todayLunar = ChineseDays.getLunarDate(today)
    // 虚岁按农历年份差计算，取不到农历时退回周岁
    val nominalAge = (if (birthLunar != null && todayLunar != null) todayLunar.lunarYear - birthLunar.lunarYear else years.toInt()) + 1
    // The next birthday is the birth date moved forward by completed years plus one. For example,
    // someone born 2000-03-10 has years = 24 on 2025-01-01, which gives 2025-03-10. On the
    // birthday itself, years has already gone up, so the result is a full year away and never
    // zero. plusYears moves a 29 February birth to 28 February in common years.
    // A lunar birthday is the next date after today of the birth's lunar month and day (三十 falls
    // back to 廿九 in a short month).
    val lunarBirth = LunarCalendar.toLunar(birthDate)
    // The candidates run from two solar years back to one year ahead, four lunar years in all. A
    // lunar birthday late in the lunar year can fall in the next solar January or February, so the
    // extra years keep one birthday on each side of today in the list. Years where both
    // conversions fail are dropped.
    val lunarBirthdays = (today.year - 2..today.year + 1).mapNotNull { y ->
        LunarCalendar.lunarToSolar(y, lunarBirth.month, lunarBirth.day, false) ?: LunarCalendar.lunarToSolar(y, lunarBirth.month, 29, false)
    }
    // The candidates ascend with the lunar year, so first finds the nearest future birthday and
    // last finds the latest one on or before today.
    val nextBirthday = if (lunarBirthday.isEmpty()) birthDate.plusYears(1 + years) else lunarBirthdays.first { it.isAfter(today) }
    // 公历生日 is the last birthday: a year before the next for solar input, the latest lunar one for lunar input.
    val lastBirthday = if (lunarBirthday.isEmpty()) nextBirthday.minusYears(1) else lunarBirthdays.last { !it.isAfter(today) }
    // Day counts run from today to the next birthday; on a lunar birthday itself, the next one is
    // about a lunar year away.
    val daysToNextBirthday = ChronoUnit.DAYS.between(today, nextBirthday)
    val day = birthDate.dayOfMonth
    // Each month splits at a fixed cutoff day, the day the next sign begins; for example, 3月20日
    // gives 双鱼座 and 3月21日 gives 白羊座. The else branch is needed only because when over an Int must
    // be exhaustive, since monthValue is always 1 to 12.
    val constellation = when (birthDate.monthValue) {
        1 -> if (day >= 20) "水瓶座" else "摩羯座"
        2 -> if (day >= 19) "双鱼座" else "水瓶座"
        3 -> if (day >= 21) "白羊座" else "双鱼座"
        4 -> if (day >= 20) "金牛座" else "白羊座"
        5 -> if (day >= 21) "双子座" else "金牛座"
        6 -> if (day >= 21) "巨蟹座" else "双子座"
        7 -> if (day >= 23) "狮子座" else "巨蟹座"
        8 -> if (day >= 23) "处女座" else "狮子座"
        9 -> if (day >= 23) "天秤座" else "处女座"
        10 -> if (day >= 23) "天蝎座" else "天秤座"
        11 -> if (day >= 22) "射手座" else "天蝎座"
        12 -> if (day >= 22) "摩羯座" else "射手座"
        else -> "未知"
    }
    // 本命年：与出生年相差 12 的整数倍且不是出生当年
    val isZodiacYear = (today.year - birthDate.year) % 12 == 0 && today.year != birthDate.year
    // The test uses solar years, e.g. a birth in 2001 gives (2025 − 2001) % 12 = 0 in 2025, so it
    // is true then and false in 2024.
    return AgeResult(years.toInt(), nominalAge, zodiac, constellation, nextBirthday, daysToNextBirthday.toInt(), isZodiacYear, lunarBirthday, lastBirthday)
}

/**
 * Renders a small tinted label-over-value badge; it uses onPrimaryContainer text, so it reads best
 * on the primaryContainer age card.
 */
@Composable
fun InfoBadge(label: String, value: String) {
    Column(
        modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(
            MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
        ).padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(label, color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.6f), fontSize = 11.sp)
        Text(value, color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}

/** 紧凑的标签与数值条目 */
@Composable
fun CompactDetailItem(label: String, value: String, valueColor: androidx.compose.ui.graphics.Color = MaterialTheme.colorScheme.onSurface) {
    // The value is limited to one line so that the status row, which spaces up to three items
    // evenly, keeps a single height.
    Column(modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = label, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.55f), fontSize = 11.sp)
        Text(text = value, color = valueColor, fontSize = 13.sp, maxLines = 1)
    }
}
