/*
 * Draws the centered body of a card for one workday result. It shows the target date in large bold
 * text, then a line with the weekday and lunar date. When the day is flagged as a holiday, it adds
 * a warning line. Text colors come from the theme's onPrimaryContainer and error colors. The
 * ColumnScope passed in is not used, because the content builds its own padded Column.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class WorkdayCardContent(private val item: WorkdayResult) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // There are 20 dp of padding on all sides, and the children stack from the top, centered
        // horizontally.
        Column(Modifier.padding(20.dp), Arrangement.Top, Alignment.CenterHorizontally) {
            Text(
                text = item.targetDate.toString(),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The weekday and lunar strings are joined with one space into a single line, drawn
            // slightly faded at 85% alpha.
            val s2 = item.weekday + " " + item.lunar
            Text(
                text = s2,
                color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.85f),
                fontSize = 14.sp
            )
            // The extra spacer and the warning appear only for holidays, so other cards end after
            // the weekday line.
            if (item.isHoliday) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "⚠️ 该日为法定节假日",
                    color = MaterialTheme.colorScheme.error.copy(alpha = 0.8f),
                    fontSize = 13.sp
                )
            }
        }
    }
}
