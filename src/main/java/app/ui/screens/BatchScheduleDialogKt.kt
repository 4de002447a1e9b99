package app.ui.screens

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
    // Counts the leading blank cells before day 1 plus the month's days, rounded up to whole
    // weeks, with Monday as the first column. A 31-day month starting on Sunday gives (6 + 31 + 6)
    // / 7 = 6 rows, and a 28-day month starting on Monday gives 34 / 7 = 4.
    val weeks = ((firstDayOfWeek - 1 + totalDays + 6) / 7)

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Each row receives the full records, members and definitions lists.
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

@Composable
fun MonthHeader(month: YearMonth, onPrevious: () -> Unit, onNext: () -> Unit) {
    // The month number is not zero-padded.
    val label = "${month.year}年${month.monthValue}月"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onPrevious) { ShiftButtonContents.prevIcon() }
        Text(
            text = label,
            fontSize = 17.sp,
            fontWeight = FontWeight(600),
            color = MaterialTheme.colorScheme.onSurface
        )
        IconButton(onClick = onNext) { ShiftButtonContents.nextIcon() }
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
    // This one flag controls both the orange border and the second swap line, so the two always
    // appear together.
    val hasSwap = record.swapWithName != null
    // The fill uses the shift colour at 20% alpha so the full-strength text colour stays readable
    // on top of it.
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
            // Person and shift names are joined with no separator and cut to one line, so a long
            // person name can hide the shift name.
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
            // Each name gets its own line, so the chip grows taller with every member in the
            // shift.
            names.forEach { name ->
                Text(
                    text = name,
                    fontSize = 8.sp,
                    color = color.copy(alpha = 0.7f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Only the first swapped record in this shift is shown, so if several members swapped,
            // the other swap partners do not appear on the chip.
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
