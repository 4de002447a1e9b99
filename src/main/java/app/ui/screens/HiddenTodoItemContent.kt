package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.TodoEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class HiddenTodoItemContent(
    val todo: TodoEntity,
    val isOverdue: Boolean,
    val dimmed: Boolean,
    val onClick: () -> Unit,
    val textColor: Color,
    val date: LocalDate?
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(it: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val marker = if (todo.isCompleted) "✓" else if (isOverdue) "⚠" else "○"
            val markerColor = if (dimmed) Color.Gray else Color(0xFF9C27B0)
            // f sets both the marker's end padding and the button's horizontal content padding.
            val f = 8f
            Text(marker, Modifier.padding(end = f.dp), color = markerColor, fontSize = 14.sp)
            Column(modifier = Modifier.weight(1f)) {
                Text(todo.title, color = textColor, fontSize = 14.sp, textDecoration = if (dimmed) TextDecoration.LineThrough else null, maxLines = 1)
                val date2 = date
                // The detail line is built as date, due time, overdue tag, then completed tag. For
                // example, 5 March, dueTime "09:00" and overdue give "03月05日 09:00 · 已过期". With no
                // date, the text starts with a space.
                val sb = StringBuilder()
                if (date2 != null) {
                    sb.append(date2.format(DateTimeFormatter.ofPattern("MM月dd日")))
                }
                if (todo.dueTime != null) {
                    sb.append(" " + todo.dueTime)
                }
                if (isOverdue) {
                    sb.append(" · 已过期")
                }
                if (todo.isCompleted) {
                    sb.append(" · 已完成")
                }
                val string = sb.toString()
                // The detail Text is skipped when nothing was appended, so the row is then a
                // single title line.
                if (string.length > 0) {
                    val sp = 11.sp
                    val detailColor = if (dimmed) Color.Gray.copy(alpha = 0.5f) else MaterialTheme.colorScheme.onSurfaceVariant
                    Text(string, color = detailColor, fontSize = sp)
                }
            }
            TextButton(onClick, contentPadding = PaddingValues(f.dp, 4.dp)) {
                Text("取消隐藏", fontSize = 12.sp)
            }
        }
    }
}
