package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.viewmodel.KidViewModel

@Composable
fun KidApprovalScreen(kidVM: KidViewModel) {
    val pendingRecords by kidVM.pendingRecords.collectAsState()
    val tasks by kidVM.tasks.collectAsState()
    val members by kidVM.members.collectAsState()
    val rewards by kidVM.rewards.collectAsState()

    // Records with a known task need approval; the rest are messages (💌) or reward notices (🎁)
    val approvals = remember(pendingRecords, tasks) { pendingRecords.filter { rec -> tasks.any { it.id == rec.taskId } } }
    // A record whose task is unknown lands here or in rewardsPending only if its note carries the
    // matching marker; one with neither marker is shown in no section.
    val messages = remember(pendingRecords, tasks) { pendingRecords.filter { rec -> !tasks.any { it.id == rec.taskId } && rec.note.contains("💌") } }
    val rewardsPending = remember(pendingRecords, tasks) { pendingRecords.filter { rec -> !tasks.any { it.id == rec.taskId } && rec.note.contains("🎁") } }

    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder shows only when all three lists are empty; a list that is not empty gets
        // its own header, items and trailing spacer.
        if (approvals.isEmpty() && messages.isEmpty() && rewardsPending.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("暂无待处理项", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
            }
        } else {
            LazyColumn(
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                if (approvals.isNotEmpty()) {
                    item { KidApprovalHeader(approvals.size) }
                    // Keyed by record id, so each card's remembered state stays with its record
                    // when the list changes.
                    items(approvals, key = { it.id }) { r ->
                        KidRecordItem(r, kidVM, members)
                    }
                    item { Spacer(Modifier.height(4.dp)) }
                }
                if (messages.isNotEmpty()) {
                    item { UnreadHeaderItem(messages.size) }
                    items(messages, key = { it.id }) { r ->
                        KidRecordItemContent(
                            rec = r,
                            fromName = run {
                                // The sender id is the text between the first "@" and the first
                                // full-width colon "："; with no "：" it is everything after "@".
                                // Notes without the "家长消息:" prefix and an "@" get an empty id,
                                // which matches no member, so they show "家长".
                                val fromId = if (r.note.startsWith("家长消息:") && r.note.contains("@")) r.note.substringAfter("@").substringBefore("：") else ""
                                members.find { it.id == fromId }?.name ?: "家长"
                            },
                            viewModel = kidVM
                        )
                    }
                    item { Spacer(Modifier.height(4.dp)) }
                }
                if (rewardsPending.isNotEmpty()) {
                    item { RecordListContent("平台奖励", rewardsPending.size) }
                    items(rewardsPending, key = { it.id }) { r ->
                        RecordListItemContent(
                            rec = r,
                            fromName = run {
                                // With no "🎁:" in the note, substringAfter returns the whole note,
                                // so the title is the full trimmed note.
                                val title = if (r.note.contains("🎁") && r.note.contains(":")) r.note.substringAfter("🎁:").trim() else "奖励已生成"
                                title
                            },
                            viewModel = kidVM,
                            rewards = rewards
                        )
                    }
                    item { Spacer(Modifier.height(4.dp)) }
                }
            }
        }
    }
}

@Composable
private fun CircleAvatar(initial: String, color: Color = MaterialTheme.colorScheme.primary) {
    // An 18dp corner radius on a 36dp square draws a full circle.
    Surface(shape = RoundedCornerShape(18.dp), color = color, modifier = Modifier.size(36.dp)) {
        Box(contentAlignment = Alignment.Center) {
            Text(initial, color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
private fun MessageCard(entity: KidRecordEntity, fromName: String, viewModel: KidViewModel) {
    val content = entity.note
    // substringAfter/substringBefore return the whole string when the delimiter is missing:
    // "x@m1：hi" gives "m1", and "x@m1" gives "m1" as well.
    val fromId = if (content.contains("@")) content.substringAfter("@").substringBefore("：") else "家人"
    // Without a full-width colon, the whole note is used as the text.
    val text = content.substringAfter("：")
    val showReply = remember { mutableStateOf(false) }
    val replyText = remember { mutableStateOf("") }
    val members by viewModel.members.collectAsState()
    // Starts empty until the first reply list arrives.
    val replies by viewModel.getRepliesByRecord(entity.id).collectAsState(initial = emptyList())
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF8F6FF))
    ) {
        MessageCardContent(replies, fromId, members, fromName, text, entity, viewModel, showReply, replyText)
    }
}

@Composable
private fun SectionHeader(title: String, count: Int, color: Color) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 6.dp),
        shape = RoundedCornerShape(8.dp),
        color = color.copy(alpha = 0.08f)
    ) {
        SectionHeaderContent(color, count, title)
    }
}

@Composable
private fun RewardCard(entity: KidRecordEntity, childName: String, taskTitle: String, points: Int, viewModel: KidViewModel, rewards: List<KidRewardEntity>) {
    // The default must be one of the reactions listed below for it to show as selected.
    val selectedReaction = remember { mutableStateOf("❤️") }
    val reactions = listOf("👍", "⭐", "❤️", "🎉")
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFFBF0))
    ) {
        RewardCardContent(childName, taskTitle, entity, points, reactions, selectedReaction, viewModel, rewards)
    }
}

@Composable
private fun TaskApprovalCard(entity: KidRecordEntity, taskTitle: String, points: String, viewModel: KidViewModel) {
    val showPhotoDialog = remember { mutableStateOf(false) }
    val showReplySheet = remember { mutableStateOf(false) }
    val showRejectReason = remember { mutableStateOf(false) }
    val showRejectLogsSheet = remember { mutableStateOf(false) }
    val showApproveNote = remember { mutableStateOf(false) }
    var rejectedCount by remember { mutableIntStateOf(0) }
    val members by viewModel.members.collectAsState()
    // Keyed on entity.id, so collection restarts for a new record and stops when the card leaves
    // composition; the count shows 0 until the first emission.
    LaunchedEffect(entity.id) {
        viewModel.getRejectedCountByTask(entity.memberId, entity.taskId)
            .collect { c -> rejectedCount = c }
    }
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp),
        shape = RoundedCornerShape(10.dp)
    ) {
        TaskApprovalCardContent(
            entity, viewModel, taskTitle, points, rejectedCount, showPhotoDialog,
            members, showReplySheet, showApproveNote, showRejectLogsSheet, showRejectReason
        )
    }

    // Both drafts are cleared when the approve-note sheet is dismissed, so reopening it starts
    // blank.
    val sugxueyuan = remember{mutableStateOf("")}
    val sugyijian = remember{mutableStateOf("")}
    if (showApproveNote.value) {
        AppBottomSheet(onDismiss = { showApproveNote.value = false
            sugxueyuan.value = ""
            sugyijian.value = "" }) {

            TaskApprovalCardContent2(sugxueyuan,sugyijian,showApproveNote,members,entity,viewModel)
        }
    }

    if (showRejectReason.value) {
        AppBottomSheet(onDismiss = { showRejectReason.value = false }) {

            TaskApprovalCardContent3(viewModel,entity,showRejectReason)

        }
    }

    if (showRejectLogsSheet.value) {
        // The reject logs are collected only while this sheet is shown, and they start empty each
        // time it opens.
        val logs by viewModel.getRejectLogsByTask(entity.memberId, entity.taskId)
            .collectAsState(initial = emptyList())
        AppBottomSheet(onDismiss = { showRejectLogsSheet.value = false }) {

            RejectedLogsSheetContent(logs)

        }
    }
}
