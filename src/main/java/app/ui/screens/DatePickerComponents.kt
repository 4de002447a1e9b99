/*
 * Renders a scrolling wheel picker for a solar or lunar date plus hour and minute, shown inside a
 * modal bottom sheet. DatePickerBottomSheet owns the selection as local state and passes it down
 * to DateTimeWheelPicker. DateTimeWheelPicker turns each value into an index into a list of labels
 * and draws five WheelColumns. Each WheelColumn works out which row sits at the viewport center
 * and reports its index through onSelect. The callbacks map that index back to a value and write
 * it into the sheet state, which recomposes the wheels, and only the confirm button hands the
 * values to the caller.
 */
package app.ui.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.LunarCalendar
import java.time.YearMonth
import ui.components.AppBottomSheet

@Composable
fun DatePickerBottomSheet(
    isLunar: Boolean,
    year: Int,
    month: Int,
    day: Int,
    hour: Int = 0,
    minute: Int = 0,
    onConfirm: (Int, Int, Int, Int, Int, Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // These states are remembered without keys, so they take the parameters only on first
    // composition and later changes to year, month, day, hour or minute from the caller are
    // ignored.
    var selYear by remember { mutableIntStateOf(year) }
    var selMonth by remember { mutableIntStateOf(month) }
    var selDay by remember { mutableIntStateOf(day) }
    var selHour by remember { mutableIntStateOf(hour) }
    var selMinute by remember { mutableIntStateOf(minute) }
    var selLunar by remember { mutableStateOf(isLunar) }

    AppBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp),
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FilterChip(
                    selected = !selLunar,
                    onClick = { selLunar = false; selYear = 2000; selMonth = 1; selDay = 1 },
                    label = PickerChipLambdas.solarLabel,
                )
                Spacer(modifier = Modifier.width(56.dp))
                FilterChip(
                    selected = selLunar,
                    onClick = { selLunar = true; selYear = 1900; selMonth = 1; selDay = 1 },
                    label = PickerChipLambdas.lunarLabel,
                )
            }

            DateTimeWheelPicker(
                year = selYear,
                month = selMonth,
                day = selDay,
                isLunar = selLunar,
                hour = selHour,
                minute = selMinute,
                onYearChange = { selYear = it },
                onMonthChange = { selMonth = it },
                onDayChange = { selDay = it },
                onHourChange = { selHour = it },
                onMinuteChange = { selMinute = it },
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(Modifier.height(24.dp))

            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                ) {
                    PickerChipLambdas.cancelText()
                }
                // The lambda reads the delegated states when clicked rather than when built, so
                // keying it only on onConfirm still delivers the latest selection.
                val confirmLambda = remember(onConfirm) {
                    { onConfirm(selYear, selMonth, selDay, selHour, selMinute, selLunar) }
                }
                Button(
                    onClick = confirmLambda,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                ) {
                    PickerChipLambdas.confirmText()
                }
            }
        }
    }
}

@Composable
fun DateTimeWheelPicker(
    year: Int,
    month: Int,
    day: Int,
    isLunar: Boolean = false,
    hour: Int = 0,
    minute: Int = 0,
    onYearChange: (Int) -> Unit,
    onMonthChange: (Int) -> Unit,
    onDayChange: (Int) -> Unit,
    onHourChange: (Int) -> Unit = {},
    onMinuteChange: (Int) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val lunarYears = remember { (1900..2100).map { "${it}年" } }
    val lunarMonths = remember { (1..12).map { LunarCalendar.lunarMonthName(it, false) } }
    // The wheel lists only regular months, so a lunar length comes from lunarMonthDays even when
    // the year's leap month has the same number. Lunar lengths are clamped to 1..30.
    val lunarDaysInMonth = remember(year, month) {
        if (isLunar) {
            // lunarMonthDays gets the regular month number from the wheel and is never asked about
            // a leap month.
            LunarCalendar.lunarMonthDays(year, month).coerceIn(1, 30)
        } else {
            // YearMonth.of throws unless month is 1..12, so the solar branch relies on the month
            // wheel only reporting 1 to 12.
            YearMonth.of(year, month).lengthOfMonth()
        }
    }
    val lunarDays = remember(lunarDaysInMonth) { (1..lunarDaysInMonth).map { LunarCalendar.lunarDayName(it) } }
    val solarYears = remember { (2000..2100).map { "${it}年" } }
    val solarMonths = remember { (1..12).map { "${it}月" } }
    // Solar day count, e.g. year 2024 month 2 gives 29 and year 2023 month 2 gives 28.
    val daysInMonth = remember(year, month) { YearMonth.of(year, month).lengthOfMonth() }
    val solarDays = remember(daysInMonth) { (1..daysInMonth).map { "${it}日" } }
    val yearItems = if (isLunar) lunarYears else solarYears
    val monthItems = if (isLunar) lunarMonths else solarMonths
    val dayItems = if (isLunar) lunarDays else solarDays
    val nWheelDays = if (isLunar) lunarDaysInMonth else daysInMonth
    // Solar years start at 2000 and the list has 101 entries, so year 2025 gives index 25 and any
    // year outside 2000..2100 is pinned to an end.
    val selYearIdx = if (isLunar) (year - 1900).coerceIn(0, yearItems.lastIndex) else (year - 2000).coerceIn(0, 100)
    val selMonthIdx = (month - 1).coerceIn(0, monthItems.lastIndex)
    // The day index is clamped to the current list, so a day of 31 in a 30-day month shows the
    // last row until the effect below rewrites it.
    val selDayIdx = (day - 1).coerceIn(0, dayItems.lastIndex)

    val hourItems = (0..23).map { "${"%02d".format(it)}时" }
    val minuteItems = (0..59).map { "${"%02d".format(it)}分" }
    // Hour and minute indexes equal their values, so onHourChange and onMinuteChange are passed
    // straight to the wheels without conversion.
    val selHourIdx = hour.coerceIn(0, 23)
    val selMinuteIdx = minute.coerceIn(0, 59)

    // Clamp the selected day when the month gets shorter
    LaunchedEffect(nWheelDays) {
        // Runs on the first composition and whenever the day count changes. For example, 31
        // January moved to February 2023 gives nWheelDays 28, so onDayChange(28) writes a valid
        // day back to the parent.
        if (day > nWheelDays) {
            onDayChange(nWheelDays)
        }
    }

    // Wheel indexes are 0-based offsets from the mode's first year, e.g. lunar index 5 gives 1905
    // and solar index 5 gives 2005. isLunar is a key so the offset follows the mode.
    val yearCb = remember(isLunar, onYearChange) { { idx: Int -> onYearChange(if (isLunar) idx + 1900 else idx + 2000) } }
    // Month and day wheels are 0-based while the values are 1-based, so each callback adds one.
    val monthCb = remember(onMonthChange) { { idx: Int -> onMonthChange(idx + 1) } }
    val dayCb = remember(onDayChange) { { idx: Int -> onDayChange(idx + 1) } }

    Column(
        modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 16.dp),
    ) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            WheelColumn(if (isLunar) "农历年" else "年", yearItems, selYearIdx, yearCb, Modifier.weight(1f), 36.dp)
            WheelColumn(if (isLunar) "农历月" else "月", monthItems, selMonthIdx, monthCb, Modifier.weight(1f), 36.dp)
            WheelColumn(if (isLunar) "农历日" else "日", dayItems, selDayIdx, dayCb, Modifier.weight(1f), 36.dp)
            WheelColumn("时", hourItems, selHourIdx, onHourChange, Modifier.weight(1f), 36.dp)
            WheelColumn("分", minuteItems, selMinuteIdx, onMinuteChange, Modifier.weight(1f), 36.dp)
        }
    }
}

@Composable
fun WheelColumn(
    label: String,
    items: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    itemHeight: Dp = 32.dp,
    visibleItems: Int = 5,
) {
    // half is the number of rows above and below the center row, 2 for the default of 5 visible
    // rows.
    val half = visibleItems / 2
    with(LocalDensity.current) { itemHeight.toPx() }

    // Blank entries above and below so the first and last items can reach the center
    val paddedItems = remember(items) { List(half) { "" } + items + List(half) { "" } }

    // The first visible index that puts items[selectedIndex] in the center row. With half blank
    // rows on top, padded index selectedIndex sits at the top and selectedIndex + half sits at the
    // center. The upper bound is items.size - 1 for an odd visibleItems, so with 12 months the
    // first visible index stops at 11 and December is centered.
    val baseIndex = selectedIndex.coerceIn(0, (paddedItems.size - visibleItems).coerceAtLeast(0))

    val listState = rememberLazyListState(initialFirstVisibleItemIndex = baseIndex)
    val fling = rememberSnapFlingBehavior(lazyListState = listState)

    // Index of the padded item closest to the viewport center
    val centeredIndexState = remember {
        // Recomputes only when the list layout changes and yields an index into paddedItems, not
        // into items. If nothing is laid out yet, it falls back to the row that baseIndex would
        // center.
        derivedStateOf {
            val info = listState.layoutInfo
            if (info.visibleItemsInfo.isEmpty()) {
                return@derivedStateOf selectedIndex + half
            }
            // The row whose midpoint lies nearest the viewport midpoint wins. With a 180px
            // viewport and 36px rows, the center is 90, so a row at offset 72 (midpoint 90) is
            // chosen.
            val viewportCenter = info.viewportStartOffset + info.viewportSize.height / 2
            info.visibleItemsInfo.minByOrNull {
                kotlin.math.abs((it.offset + it.size / 2) - viewportCenter)
            }?.index ?: (selectedIndex + half)
        }
    }
    val centeredIndex by centeredIndexState

    // Converts the centered padded index back to an item index. For example, centered padded index
    // 4 with half 2 gives item 2, and the clamp keeps the blank padding rows from ever being
    // reported.
    val selectedIdx = (centeredIndex - half).coerceIn(0, items.lastIndex)
    LaunchedEffect(selectedIdx) {
        // Reports only real changes, so a parent that feeds the same index back does not trigger
        // another call.
        if (selectedIdx != selectedIndex) onSelect(selectedIdx)
    }

    LaunchedEffect(selectedIndex) {
        val target = baseIndex
        // A programmatic jump is skipped while the user is dragging or flinging, so an outside
        // change cannot pull the list from under a gesture.
        if (!listState.isScrollInProgress && target != listState.firstVisibleItemIndex) {
            listState.scrollToItem(target)
        }
    }

    LaunchedEffect(items) {
        val target = baseIndex
        // When the list itself changes, for example a month switch shortening the day list, the
        // wheel is repositioned even mid-scroll because the old offset may no longer match any
        // item.
        if (target != listState.firstVisibleItemIndex) {
            listState.scrollToItem(target)
        }
    }

    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    animateFloatAsState(if (isScrolling) 0.16f else 0.1f, spring(dampingRatio = 0.7f, stiffness = 400f))
    // The highlight is drawn at 94% width when idle and widens to full width while scrolling, with
    // a spring animation between the two.
    val scaleBase by animateFloatAsState(if (isScrolling) 1.0f else 0.94f, spring(dampingRatio = 0.7f, stiffness = 400f))

    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            label,
            modifier = Modifier.padding(bottom = 4.dp),
            color = Color(0xFF888888),
            fontSize = 12.sp,
        )
        // The box is exactly visibleItems rows tall, so the viewport center falls on the middle
        // row that centeredIndex measures against.
        Box(
            Modifier
                .height(itemHeight * visibleItems)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Highlight behind the centered row
            Box(
                Modifier
                    .fillMaxWidth(scaleBase)
                    .align(Alignment.Center)
                    .height(itemHeight * 1.08f)
                    .background(Color(0xFFE3F2FD), RoundedCornerShape(8.dp))
                    .offset(y = 0.dp),
            )
            // The highlight is declared before the list, so it is drawn underneath the scrolling
            // rows. The snap fling makes a fling settle with a row aligned rather than stopping
            // part-way between rows.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally,
                flingBehavior = fling,
                userScrollEnabled = true,
            ) {
                // Each row receives the shared centered-index state and the padded labels along
                // with its own padded index.
                items(paddedItems.size) { idx ->
                    WheelColumnItem(itemHeight, centeredIndexState, paddedItems)(this, idx)
                }
            }
        }
    }
}
