/*
 * Draws one template entry as its name, followed by an optional summary line built from the
 * template's preset title and time. If neither value is set, the summary line is left out.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class TodoTemplateItemContent(val item: TodoTemplate) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = item.name,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            val seedTitle = item.title
            // The second half of the summary line comes from the template's time field.
            val seedDetail = item.time
            // Summary line only when the template presets a title or a time
            if (seedTitle.isNotEmpty() || seedDetail.isNotEmpty()) {
                // Example: title "A" with an empty time gives "标题：A", while title "A" with time
                // "B" gives "标题：A | 时间：B".
                val builder = StringBuilder()
                if (seedTitle.isNotEmpty()) {
                    builder.append("标题：$seedTitle")
                }
                // The separator goes in only when both parts are present, so a single part never
                // leaves a dangling " | ".
                if (seedTitle.isNotEmpty() && seedDetail.isNotEmpty()) {
                    builder.append(" | ")
                }
                if (seedDetail.isNotEmpty()) {
                    builder.append("时间：$seedDetail")
                }
                Text(
                    text = builder.toString(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            }
        }
    }
}
