/*
 * Renders one message card as a composable: a header with the sender-to-target labels, the message
 * and its date, then any replies, an optional reply input row and two action buttons. Replies and
 * members arrive as Compose State, so the card recomposes when either list changes. The caller
 * owns showReplyInput and replyText as MutableState, and the reply toggle, the text field and the
 * send button all read and write them. Sending a reply and marking the record read both go to
 * KidViewModel.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidReplyEntity
import com.norrano.zltx.viewmodel.KidViewModel

/**
 * 留言卡片内容：
 * [头像] [来源 → 目标]
 *          [留言内容]
 *          [时间] · 无需审批
 * [回复列表]
 * [回复输入框]
 * [标记已读] [回复]
 */
internal class MessageCardContent(
    private val replies: State<List<KidReplyEntity>>,
    private val fromLabel: String,
    private val toLabel: String,
    private val message: String,
    private val entity: KidRecordEntity,
    private val members: State<List<KidMemberEntity>>,
    private val showReplyInput: MutableState<Boolean>,
    private val replyText: MutableState<String>,
    private val viewModel: KidViewModel,
) {
    /**
     * The values read here (replies.value, members.value and showReplyInput.value) subscribe this
     * composition to those states, so any change to them runs the layout again.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // [头像] [来源 → 目标] [留言内容]
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircleAvatar("💌", Color(0xFF534AB7))

                Spacer(Modifier.width(10.dp))

                // Weight 1f gives the text column whatever width is left after the avatar and the
                // 10dp spacer, so long labels wrap instead of widening the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = fromLabel + " → " + toLabel,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(500)
                    )
                    Text(text = message, fontSize = 14.sp, color = Color(0xFF534AB7))
                    // The date is shown exactly as stored on the record, with a fixed suffix after
                    // it.
                    Text(
                        text = entity.date + " · 无需审批",
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }


            // 回复列表
            if (replies.value.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))

                Column() {
                    // Each reply finds its sender by matching reply.fromId against member ids. For
                    // example, a member with a blank roleLabel and the name "Ann" is shown as
                    // "Ann", and a reply with no matching member gets the fixed fallback. The
                    // lookup scans the member list once for every reply.
                    replies.value.forEach { reply ->
                        val member = members.value.find { it.id == reply.fromId }
                        // 优先使用非空白的角色名，其次成员名，找不到成员时显示“家长”
                        val senderName = member?.roleLabel?.takeIf { it.isNotBlank() } ?: member?.name ?: "家长"
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp),
                            shape = RoundedCornerShape(6.dp),
                            color = Color.White
                        ) {
                            // A MessageTextContent is built for this reply and invoked at once to
                            // emit its content inside the Surface.
                            MessageTextContent(entity = reply, senderName = senderName)()
                        }
                    }
                }
            }

            // 回复输入框
            if (showReplyInput.value) {
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = replyText.value,
                        onValueChange = { replyText.value = it },
                        modifier = Modifier.weight(1f),
                        placeholder = { Text("回复...") },
                        singleLine = true
                    )
                    Spacer(Modifier.width(4.dp))
                    // The draft is trimmed before the blank check, so input made only of
                    // whitespace does nothing and leaves both the field and the input row as they
                    // were. Once a trimmed draft is sent, the field is cleared and the row is
                    // hidden, so the next time it opens it starts empty.
                    Button(onClick = {
                        val text = replyText.value.trim()
                        if (text.isNotBlank()) {
                            viewModel.sendReply(entity.id, text)
                            replyText.value = ""
                            showReplyInput.value = false
                        }
                    }, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF534AB7))) {
                        Text("发送")
                    }
                }
            }

            // This spacer is always present, so the action row keeps its gap whether or not
            // replies or the input row are shown.
            Spacer(Modifier.height(10.dp))
            // [标记已读] [回复]
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // markAsRead is given the whole record entity, while sendReply is given only its
                // id.
                Button(
                    onClick = { viewModel.markAsRead(entity); },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                    )
                ) {
                    Text("标记已读")
                }

                // 回复按钮
                OutlinedButton(
                    onClick = { showReplyInput.value = !showReplyInput.value },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    // The same shared flag both shows the input row and picks this label.
                    // Cancelling hides the row but does not clear replyText, so the earlier draft
                    // comes back when the row is reopened.
                    Text(if (showReplyInput.value) "取消" else "回复")
                }
            }
        }
    }
}
