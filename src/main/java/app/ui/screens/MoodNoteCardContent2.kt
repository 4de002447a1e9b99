/*
 * Lays out one mood record as a card body: the mood emoji, a one-line title, the time of day, and
 * up to two lines of secondary note text. The title and secondary text go through highlightMatches
 * only when the query is non-blank. Otherwise they are wrapped in plain annotated strings, so both
 * branches give Text the same type. The title is the record's title or, failing that, the note's
 * first line, and the secondary text is chosen so that this first line is not shown twice.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import com.norrano.zltx.model.MoodRecord

@Composable
fun MoodNoteCardContent(record: MoodRecord, highlightQuery: String) {
    run {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 心情 Emoji（左上）
            Text(
                text = record.mood.let { if (it.isNotEmpty()) it else "" },
                fontSize = 22.sp
            )
            Spacer(Modifier.height(6.dp))
            // 时间（HH:mm）
            val timeStr = try {
                // A positive updatedAt wins, otherwise id is read as epoch milliseconds (updatedAt
                // 0 falls back to id). The time is shown in the device's default zone, and any
                // failure yields an empty string, so the time line renders blank.
                java.time.Instant.ofEpochMilli(if (record.updatedAt > 0) record.updatedAt else record.id)
                    .atZone(java.time.ZoneId.systemDefault())
                    .toLocalTime()
                    .format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))
            } catch (_: Exception) { "" }
            // 主标题（优先 title，其次 note 首行，最多 40 字）
            val displayTitle = if (record.title.isNotBlank()) record.title else (record.note.lines().firstOrNull()?.take(40) ?: "")
            // A blank or whitespace-only query skips highlighting entirely, so highlightMatches
            // never receives it.
            val highlightTitle = if (highlightQuery.isBlank()) buildAnnotatedString { append(displayTitle) } else highlightMatches(displayTitle, highlightQuery)
            // maxLines 1 still applies to an explicit title, which has no 40-character cap.
            Text(
                text = highlightTitle,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Text(
                text = timeStr,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 10.sp,
                modifier = Modifier.padding(top = 2.dp, bottom = 4.dp)
            )

            // 副文：note 首行之后的内容（有 title 时为整个 note），最多两行
            val secondary = when {
                // With a title the note is shown whole here, every line of it.
                record.title.isNotBlank() -> record.note
                // Without one the first line is the title, so a multi-line note shows the rest; for
                // example, "a\nb\nc" gives "b\nc".
                record.note.lines().size > 1 -> record.note.lines().drop(1).joinToString("\n").trim()
                else -> ""
            }
            // Whitespace-only secondary text produces no Text at all.
            if (secondary.isNotBlank()) {
                val highlightSecond = if (highlightQuery.isBlank()) buildAnnotatedString { append(secondary) } else highlightMatches(secondary, highlightQuery)
                Text(
                    text = highlightSecond,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
