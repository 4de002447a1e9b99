/*
 * Lays out one week of a month calendar as a row of seven cells. It turns the week index and
 * column into a day number, and gives each day in the month its matching shift records in a
 * DayCell. Cells outside the month become fixed-width spacers.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftMemberEntity
import com.norrano.zltx.data.local.ShiftRecordEntity
import java.time.YearMonth
import java.time.format.DateTimeFormatter

internal class CalendarRowContent(
    private val firstDayOffset: Int,
    private val daysInMonth: Int,
    private val month: YearMonth,
    private val records: List<ShiftRecordEntity>,
    private val members: List<ShiftMemberEntity>,
    private val definitions: List<ShiftDefinitionEntity>,
    private val selectedId: String?,
    private val onDateClick: (String) -> Unit,
    private val onRecordClick: (ShiftRecordEntity) -> Unit
) {
    /** 渲染日历周行 / Renders a calendar week row */
    @Composable
    operator fun LazyItemScope.invoke(weekIndex: Int) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            for (col in 0 until 7) {
                // Day 1 lands in column firstDayOffset - 1; e.g. with offset 3, week 0 gives day
                // -1 at column 0 and day 1 at column 2.
                val dayNumber = weekIndex * 7 + col - (firstDayOffset - 1) + 1
                // Blank cells keep the 48 dp width so the seven columns stay aligned.
                if (dayNumber < 1 || dayNumber > daysInMonth) {
                    Spacer(Modifier.width(48.dp))
                    continue
                }
                val dateStr = month.atDay(dayNumber).format(DateTimeFormatter.ISO_LOCAL_DATE)
                // Matches on the ISO yyyy-MM-dd string and scans every record once per cell.
                val dayRecords = records.filter { it.date == dateStr }
                // remember, keyed on the callback and date, reuses the click action until either
                // changes; columns 5 and 6 pass true.
                com.norrano.zltx.ui.screens.DayCell(dayNumber, dayRecords, members, definitions, selectedId ?: "", col >= 5, onClick = remember(onDateClick, dateStr) { DateSelectAction2(onDateClick, dateStr) }, onRecordClick = onRecordClick)
            }
        }
    }
}
