/*
 * Draws one message card picked from the list by index, and tapping it stores that message in the
 * selected state. Read messages get a faint surface variant background, while unread ones are
 * colored by their type.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norrano.zltx.data.remote.MessageDto

/**
 * 消息列表单项。
 * 已读时用 surfaceVariant 淡色，未读时：reward/recruit 专属色 / 默认 surface。
 */
@Composable
fun LazyItemScope.MessageListItem(
    index: Int,
    messages: List<MessageDto>,
    selectedState: MutableState<MessageDto?>
) {
    // The index must be within the bounds of messages, or this list access throws.
    val msg = messages[index]
    val isRead = msg.isRead
    // The click lambda is remembered per message, so it is recreated only when msg changes.
    Card(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = remember(msg) { { selectedState.value = msg } }), colors = CardDefaults.cardColors(
        containerColor = if (isRead) {
            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
        } else {
            // Unread types other than "reward" and "recruit" fall back to the theme's surface
            // color.
            when (msg.type) {
                "reward" -> Color(0xFFFFF8E1)
                "recruit" -> Color(0xFFE8F5E9)
                else -> MaterialTheme.colorScheme.surface
            }
        }
    )) { MessageRowContent(msg, isRead) }

}
