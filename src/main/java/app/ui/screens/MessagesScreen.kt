/*
 * Shows a list of messages that switches to a detail view of one message whenever a selection is
 * set. MessagesScreen first draws the view model's cached list, then swaps in the result of
 * getMessages if that result is non-empty. Opening a message marks it read locally, on the server
 * and in the screen's own list copy. The back arrow in the detail bar clears the selection, while
 * the back arrow above the list calls onBack.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.remote.MessageDto
import com.norrano.zltx.viewmodel.MainViewModel

@Composable
fun MessagesScreen(
    viewModel: MainViewModel,
    onBack: () -> Unit,
    onApply: () -> Unit = {}
) {
    // Seeded from the cache so the list appears at once. Because remember has no keys, the cache
    // is read only on first composition, so later changes to cachedMessages do not reach this
    // state.
    var messages by remember { mutableStateOf(viewModel.cachedMessages) }
    // The state holder is kept next to the delegated var so the holder itself, not just its value,
    // can be passed to MessageListItem.
    val selectedState = remember { mutableStateOf<MessageDto?>(null) }
    var selected by selectedState

    // The Unit key runs this once while the screen stays in composition. An empty result leaves
    // the cached list in place rather than clearing it.
    LaunchedEffect(Unit) {
        val list = viewModel.getMessages()
        if (list.isNotEmpty()) messages = list
    }

    if (selected != null) {
        // A delegated var cannot be smart-cast, so it is read once into a non-null val used
        // through the rest of this branch.
        val m = selected!!
        // Keyed on the id, so these steps run again each time a message is opened, even one
        // already read. The last step updates the screen's copy: with ids 1, 2 and 3, opening 2
        // flips only 2's isRead, so its list row shows as read without a refetch.
        LaunchedEffect(m.id) {
            viewModel.markMessageAsRead(m.id)
            viewModel.markMessageReadOnServer(m.id)
            messages = messages.map { if (it.id == m.id) it.copy(isRead = true) else it }
        }
        MessageTopBar { selected = null }
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(8.dp))
            // This must match the type-to-icon mapping in MessageRowContent so the list and the
            // detail view agree. Any unlisted type falls back to the pin.
            val icon = when (m.type) { "notice" -> "📢"; "reward" -> "🎁"; "recruit" -> "💡"; else -> "📌" }
            Text("$icon ${m.title}", fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 26.sp)
            Spacer(Modifier.height(16.dp))
            HorizontalDivider()
            Spacer(Modifier.height(16.dp))
            if (m.content.isNotEmpty()) {
                Text(m.content, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 15.sp, lineHeight = 24.sp)
            }
            Spacer(Modifier.height(24.dp))
            // Only "recruit" messages get the apply button. Its handler clears the selection
            // before calling onApply.
            if (m.type == "recruit") {
                Button(onClick = { selected = null; onApply() }, modifier = Modifier.fillMaxWidth().height(44.dp), shape = RoundedCornerShape(8.dp)) { Text("去申请") }
            }
        }
        // The early return keeps the list out of composition while a message is open. Once
        // selected becomes null, the next recomposition takes the list path.
        return
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
        }
        // This state is reached only when both the cache and the fetch gave no messages.
        if (messages.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("暂无消息", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Rows are built by index from the whole list, with no item keys, so any per-row
                // state follows the position rather than the message.
                items(messages.size) { index ->
                    MessageListItem(index, messages, selectedState)
                }
            }
        }
    }
}

/** The open message's bar: a back arrow that returns to the list. */
@Composable
private fun MessageTopBar(onBack: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
        }
        Text("消息详情", fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

/** One row of the message list: type icon, title, a line of the content, and an unread dot. */
@Composable
fun MessageRowContent(msg: MessageDto, isRead: Boolean) {
    Row(modifier = Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        val icon = when (msg.type) { "notice" -> "📢"; "reward" -> "🎁"; "recruit" -> "💡"; else -> "📌" }
        Text(icon, fontSize = 20.sp)
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            // Unread titles are bold, and long titles are cut to one line with an ellipsis.
            Text(msg.title, fontWeight = if (isRead) FontWeight.Normal else FontWeight.Bold, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (msg.content.isNotEmpty()) {
                Text(msg.content, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        // The dot's spacer sits inside this check, so read rows end flush with the text column.
        if (!isRead) {
            Spacer(Modifier.width(8.dp))
            Box(Modifier.size(8.dp).background(Color(0xFFFF4444), CircleShape))
        }
    }
}
