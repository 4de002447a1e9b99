/*
 * Renders a scrollable detail view for one Event: a header with a tinted circle, an optional
 * emoji, the title and the note, then CountdownBlock, then a run of InfoRow label/value lines. The
 * instance captures the event and view model when it is constructed, and it is drawn by calling it
 * like a function with the host's content padding. The view model is read only for the
 * icon-visibility flag, and every other value shown comes from the event.
 */
package app.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * 滚动区域：头部 + 倒计时 + 日期信息
 */
class EventDetailContent(private val event: Event, private val viewModel: MainViewModel) {
    /**
     * Calling the instance emits the whole layout, so it must be called from inside a composition.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Host padding is applied outside the scroll so content stays clear of the host's insets,
        // while the 20.dp padding sits inside the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // 头部
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier) {
                // A missing or malformed colorHex makes parseColor throw, so the catch falls back
                // to a fixed color; the color is used only at 15% alpha as the circle background.
                val color = try { Color(android.graphics.Color.parseColor(event.colorHex)) } catch (e: Exception) { Color(0xFF2196F3) }
                Box(
                    modifier = Modifier.size(56.dp).clip(CircleShape).background(color.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // When icons are hidden, the tinted circle still renders empty, so the header
                    // layout does not shift.
                    if (viewModel.showEventIcons.value)
                        Text(event.iconEmoji, fontSize = 28.sp)
                }
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
                    Text(event.title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    if (event.note.isNotBlank()) {
                        Text(event.note, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }

            // 倒计时
            CountdownBlock(event)

            // 日期信息
            run {
                val localeDateStr = event.targetDate
                // targetDate is parsed as an ISO date, and if parsing fails the raw string is
                // shown unchanged; month and day are not zero-padded, so a month of 03 prints as
                // 3.
                val parsed = runCatching { java.time.LocalDate.parse(localeDateStr) }
                    .getOrNull()
                val formattedDate = parsed?.let {
                    "${it.year}年${it.monthValue}月${it.dayOfMonth}日"
                } ?: localeDateStr

                InfoRow("目标日期", formattedDate)

                // The time row appears only for events flagged as precise, and targetTime is shown
                // as stored.
                if (event.isPreciseTime)
                    InfoRow("目标时间", event.targetTime)

                InfoRow("类型", if (event.isCountdown) "倒计时" else "正计时")

                // Loop type is matched by enum name, and any name outside the four listed shows
                // the not-looping label.
                if (event.loopType.name != "NONE")
                    InfoRow("循环", when (event.loopType.name) {
                        "DAILY" -> "每天"
                        "WEEKLY" -> "每周"
                        "MONTHLY" -> "每月"
                        "YEARLY" -> "每年"
                        else -> "不循环"
                    })

                InfoRow("提醒", if (event.reminderEnabled) "已开启" else "关闭")
                if (event.isArchived) InfoRow("状态", "已归档")
            }
        }
    }
}
