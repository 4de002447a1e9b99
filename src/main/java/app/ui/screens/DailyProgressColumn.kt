/*
 * Shows one day's progress as a column with a date line, a completed/total count, a thin rounded
 * bar filled in proportion to that count, and an extra message line. The date line joins the month
 * number, the day of month and a weekday label taken from labels. The caller supplies both the
 * counts and the allCompleted flag, and nothing here checks that they agree. Layout is top-aligned
 * and start-aligned inside 18 dp of padding.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate

@Composable
fun DailyProgressColumn(
    date: LocalDate,
    labels: List<String>,
    completedCount: Int,
    totalCount: Int,
    allCompleted: Boolean
) {
    Column(
        modifier = Modifier.padding(18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val monthValue = date.monthValue
        val dayOfMonth = date.dayOfMonth
        // Sunday maps to index 0
        val dayOfWeek = date.dayOfWeek.value % 7
        Text(
            text = monthValue.toString() + "" + dayOfMonth.toString() + "" + labels[dayOfWeek],
            color = Color.White.copy(alpha = 0.9f),
            fontSize = 14.sp
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = completedCount.toString() + " / " + totalCount.toString(),
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(8.dp))
        // Guards a totalCount of zero, where 0f/0f would give NaN. Otherwise 3 of 4 completed
        // gives 0.75.
        val fraction = if (totalCount > 0) completedCount.toFloat() / totalCount.toFloat() else 0f
        val progressBar = Modifier.fillMaxWidth().height(6.dp)
        Box(
            modifier = progressBar
                .clip(RoundedCornerShape(3.dp))
                .background(Color.White.copy(alpha = 0.25f))
        ) {
            // Fills that fraction of the track's width at full height and is clipped to the same 3
            // dp corners, so the fill keeps the track's shape.
            val fillFraction = Modifier.fillMaxWidth(fraction).fillMaxHeight()
            Box(
                modifier = fillFraction
                    .clip(RoundedCornerShape(3.dp))
                    .background(Color(0xFF7FD8A8))
            )
        }
        // Driven only by the caller's flag, not by comparing completedCount with totalCount.
        if (allCompleted) {
            Spacer(Modifier.height(6.dp))
            Text(
                text = "\u4eca\u65e5\u5168\u90e8\u5b8c\u6210\uff01\u575a\u6301\u5c31\u662f\u80dc\u5229\uff01",
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 12.sp
            )
        }
    }
}
