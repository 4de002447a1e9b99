/*
 * Renders one timeline entry as a padded column: a header row with the date and title, then an
 * optional subtitle line. The date and subtitle share the smaller, muted onSurfaceVariant colour,
 * while the title is larger and medium weight so it stands out.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.TimelineItemRow(item: TimelineItem) {
    Column(
        modifier = Modifier.padding(10.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The date comes first, followed by an 8dp gap, so titles line up only when the dates have
        // equal width.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                item.date,
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.width(8.dp))
            Text(item.title, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        }
        // isNotBlank skips empty and whitespace-only subtitles; for example, "  " renders no third
        // line, so no empty gap appears below the header.
        if (item.subtitle.isNotBlank()) {
            Text(
                item.subtitle,
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
