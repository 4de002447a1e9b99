package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.TodoEntity
import app.util2.DateFormatUtils

/**
 * 待办卡片内容
 */
class TodoItemCardContent(
    val onClick: () -> Unit,
    val note: String,
    val todo: TodoEntity,
    val accentColor: Color,
    val highlighted: Boolean
) {
    /**
     * Takes a ColumnScope argument but lays everything out in its own Row, so it does not use that
     * scope.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Fills the card width with 12dp of inner padding, and its children are centered
        // vertically against the 32dp button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The click goes straight to the constructor's onClick with no arguments, and nothing
            // in this class changes when it fires.
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(32.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = "点击确认完成，时间自动记录为当前时间",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text column all the width left after the 32dp button and the
            // 8dp spacer, so long text narrows instead of pushing the row past the card.
            Column(modifier = Modifier.weight(1f)) {
                // 标题 + 圆点，带颜色
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    // The 8dp circle uses accentColor, the same color as the repeat label, so the
                    // dot and label match.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(accentColor)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // A weighted child is measured after its unweighted siblings, so the labels to
                    // its right get their width first. The title then takes what remains and is
                    // cut with an ellipsis on one line.
                    Text(
                        text = todo.title,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(1f)
                    )
                    // Only rule 5 reads repeatInterval, placing the interval between its text
                    // pieces. Any other value outside 1 to 5 gives null, which hides the repeat
                    // label.
                    val repeatRule = todo.repeatRule
                    val intervalDays = todo.repeatInterval

                    // 重复规则对应的文字，自定义间隔时带上间隔
                    val translatedText: String? = when (repeatRule) {
                        1 -> ""
                        2 -> ""
                        3 -> ""
                        4 -> ""
                        5 -> "" + intervalDays + ""
                        else -> null
                    }

                    val leftRepeatText = translatedText
                    // 提醒提前的分钟数对应的文字
                    val rightReminderText: String? = when (todo.reminderTime?.toIntOrNull()) {
                        5 -> ""
                        15 -> ""
                        30 -> ""
                        60 -> ""
                        1440 -> ""
                        2880 -> ""
                        else -> null
                    }
                    // The reminder label comes before the repeat label, and both follow the
                    // weighted title, so they stay at the right end of the line.
                    if (rightReminderText != null) {
                        Text(
                            text = "" + rightReminderText,
                            fontSize = 11.sp,
                            color = Color(0xFFE65100).copy(alpha = 0.9f)
                        )
                    }

                    // The repeat text is shown inside square brackets, tinted with accentColor at
                    // 0.9 alpha.
                    if (leftRepeatText != null) {
                        // The 6dp gap is added only when both labels are shown, so a lone repeat
                        // label sits directly after the title.
                        if (rightReminderText != null) Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = "[$leftRepeatText]",
                            fontSize = 11.sp,
                            color = accentColor.copy(alpha = 0.9f)
                        )
                    }
                }

                // When the note is empty the whole second line is skipped, including the weekday
                // badge and the highlighted marker.
                if (note.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // 拆分备注中的前缀与截止内容
                    val parsed = when {
                        note.contains("") -> {
                            val notePart = ""
                            val deadline = note.substringAfter("")
                            Pair<String?, String>(notePart, deadline)
                        }
                        note.contains("") -> {
                            val notePart = ""
                            val deadline = note.substringAfter("")
                            Pair<String?, String>(notePart, deadline)
                        }
                        else -> {
                            // When no marker matches there is no tag, and the whole note is shown
                            // as the second part.
                            Pair<String?, String>(null, note)
                        }
                    }
                    val notePart = parsed.first
                    val deadlinePart = parsed.second
                    // Empty when dueDate is null or the conversion returns null, and an empty
                    // value suppresses the badge below.
                    val weekInWash = todo.dueDate?.let { DateFormatUtils.toChineseWeekday(it) } ?: ""
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                        // The tag and the weekday badge are drawn only when a branch produced a
                        // tag. With a null tag the badge is not shown, even if dueDate is set.
                        if (notePart != null) {
                            // The theme's primary color is shared by the tag text, the tag border
                            // and the badge fill.
                            val purple = MaterialTheme.colorScheme.primary
                            // Modifiers run from outer to inner: the shadow and the surface
                            // background sit behind the rounded border, and the final 1dp padding
                            // keeps the text inside that border. includeFontPadding false removes
                            // extra vertical space around the 7sp text.
                            Text(
                                text = notePart,
                                fontSize = 7.sp,
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                                color = purple,
                                modifier = Modifier
                                    .shadow(
                                        elevation = 1.dp,
                                        shape = RoundedCornerShape(3.dp),
                                        ambientColor = Color.Black.copy(alpha = 0.12f),
                                        spotColor = Color.Black.copy(alpha = 0.2f)
                                    )
                                    .background(MaterialTheme.colorScheme.surface)
                                    .border(0.5.dp, purple, RoundedCornerShape(3.dp))
                                    .padding(1.dp)
                            )
                            Spacer(modifier = Modifier.width(3.dp))
                            if (weekInWash.isNotEmpty()) {
                                // The badge is a fixed 13dp square, so the weekday text has to fit
                                // on one line at 7sp in white on the primary fill.
                                Box(
                                    modifier = Modifier
                                        .size(13.dp)
                                        .shadow(
                                            elevation = 1.dp,
                                            shape = RoundedCornerShape(3.dp),
                                            ambientColor = Color.Black.copy(alpha = 0.12f),
                                            spotColor = Color.Black.copy(alpha = 0.2f)
                                        )
                                        .background(purple, RoundedCornerShape(3.dp)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = weekInWash,
                                        fontSize = 7.sp,
                                        color = Color.White,
                                        textAlign = TextAlign.Center,
                                        maxLines = 1,
                                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                    )
                                }
                                // This spacer is added only with the badge, so the gap before the
                                // remaining text stays 3dp whether or not the badge is shown.
                                Spacer(modifier = Modifier.width(3.dp))
                            }
                        }
                        // This text is always drawn once the note is non-empty. When no marker
                        // matched, it is the full note.
                        Text(
                            text = deadlinePart,
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        // highlighted adds a bold red text 4dp after the remaining text, and only
                        // on cards whose note is non-empty.
                        if (highlighted) {
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = "", color = Color(0xFFE53935), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}
