/*
 * Draws a list of check-in messages as chat bubbles, one for each (sender, content, timestamp)
 * triple, in list order. A sender containing 🧒 gets a right-aligned bubble with the time under the
 * text. Every other sender gets a left-aligned, bordered bubble with a header line. Its colours
 * come from the sender name once a leading "💬 " is removed. Items are separated by 8dp gaps.
 */
package app.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
private fun CheckInRecordsContent(records: List<Triple<String, String, Long>>) {
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        records.forEachIndexed { index, (sender, content, timestamp) ->
            val isChild = sender.contains("🧒")
            // Only positive epoch-millisecond timestamps are formatted, as 24-hour HH:mm in the
            // device locale. Zero, a negative value or a formatting exception all give an empty
            // string, and the two branches below handle that empty string differently.
            val time = if (timestamp > 0) try { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timestamp)) } catch (_: Exception) { "" } else ""

            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                if (isChild) {
                    // 孩子消息靠右
                    Row(modifier = Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.Top) {
                        // Corners are given as top-start, top-end, bottom-end, bottom-start, so
                        // the 4dp top-end corner makes the bubble pointed on its trailing top
                        // side.
                        Surface(
                            shape = RoundedCornerShape(12.dp, 4.dp, 12.dp, 12.dp),
                            color = Color(0xFFD4E8FF),
                        ) {
                            Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)) {
                                Text(text = content, fontSize = 13.sp, color = Color(0xFF333333))
                                if (time.isNotEmpty()) {
                                    Text(text = time, fontSize = 9.sp, color = Color.Gray, modifier = Modifier.align(Alignment.End).padding(top = 2.dp))
                                }
                            }
                        }
                    }
                } else {
                    // 长辈消息靠左
                    val name = sender.removePrefix("💬 ").trim()
                    // All three when blocks key on the same cleaned name. removePrefix strips only
                    // an exact "💬 " at the start, and trim then drops surrounding spaces. So "💬 妈妈
                    // " becomes "妈妈" and picks 0xFFFBEAF0, 0xFFF4C0D1 and 0xFF993556. "💬妈妈"
                    // without the space keeps the emoji and falls through to the theme's surface,
                    // outlineVariant and primary. "外婆" and "奶奶" share all three colours, as do
                    // "外公" and "爷爷".
                    val background = when (name) {
                        "外公" -> Color(0xFFF1EFE8)
                        "外婆" -> Color(0xFFFAEEDA)
                        "奶奶" -> Color(0xFFFAEEDA)
                        "妈妈" -> Color(0xFFFBEAF0)
                        "爷爷" -> Color(0xFFF1EFE8)
                        "爸爸" -> Color(0xFFE1F5EE)
                        else -> MaterialTheme.colorScheme.surface
                    }
                    val borderColor = when (name) {
                        "外公" -> Color(0xFFD3D1C7)
                        "外婆" -> Color(0xFFFAC775)
                        "奶奶" -> Color(0xFFFAC775)
                        "妈妈" -> Color(0xFFF4C0D1)
                        "爷爷" -> Color(0xFFD3D1C7)
                        "爸爸" -> Color(0xFF9FE1CB)
                        else -> MaterialTheme.colorScheme.outlineVariant
                    }
                    val nameColor = when (name) {
                        "外公" -> Color(0xFF5F5E5A)
                        "外婆" -> Color(0xFF854F0B)
                        "奶奶" -> Color(0xFF854F0B)
                        "妈妈" -> Color(0xFF993556)
                        "爷爷" -> Color(0xFF5F5E5A)
                        "爸爸" -> Color(0xFF0F6E56)
                        else -> MaterialTheme.colorScheme.primary
                    }
                    Row(modifier = Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.Top) {
                        // Here the 4dp corner is top-start, mirroring the right-aligned bubble,
                        // and a 0.5dp border in the name-derived colour outlines the bubble.
                        Surface(
                            shape = RoundedCornerShape(4.dp, 12.dp, 12.dp, 12.dp),
                            color = background,
                            border = BorderStroke(0.5.dp, borderColor)
                        ) {
                            Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)) {
                                // The header always shows the full sender string, prefix included,
                                // then two spaces and the time. When the time is empty, only the
                                // sender and the trailing spaces remain.
                                Text(
                                    text = "$sender  $time",
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Medium,
                                    color = nameColor,
                                )
                                Text(text = content, fontSize = 13.sp, color = Color(0xFF333333))
                            }
                        }
                    }
                }
            }
            // A gap follows every item except the last. For an empty list, lastIndex is -1 and
            // nothing is drawn inside the padded column.
            if (index < records.lastIndex) Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
