/*
 * Draws one date header row in a lazy list. The row is labelled 今天 for the current date, and
 * otherwise shows month, day and weekday in Chinese.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun LazyItemScope.MoodDateHeaderItem(date: LocalDate, index: Int) {
    // now() is read on every recomposition, so a list left open past midnight only relabels its
    // headers once it recomposes.
    val today = LocalDate.now()
    val label = when (date) {
        today -> "今天"
        else -> date.format(DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINESE))
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (index == 0) 6.dp else 20.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左：日期文字
        Text(
            text       = label,
            fontSize   = 15.sp,
            fontWeight = FontWeight.Medium,
            color      = MaterialTheme.colorScheme.onSurface,
            modifier   = Modifier.weight(1f)
        )
    }
}
