/*
 * Shows parent-side pending items in three groups built from the view model's pending records,
 * tasks, members and rewards, which are collected as Compose state so the screen recomposes on
 * each emission. A record whose taskId matches a known task counts as an approval, and the rest
 * are sorted by the marker emoji in their note. Each non-empty group gets a header item, one keyed
 * row per record and a spacer in a single LazyColumn. The card composables keep their own
 * remembered UI flags and pass them, with the view model, to content helpers that draw inside the
 * card's scope. TaskApprovalCard also opens bottom sheets, and each sheet is composed only while
 * its flag is true.
 */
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
import ui.components.AppBottomSheet

@Composable
fun KidApprovalScreen(kidVM: KidViewModel) {
    val pendingRecords by kidVM.pendingRecords.collectAsState()
    val tasks by kidVM.tasks.collectAsState()
    // Members and rewards are kept as State objects rather than values, so the row helpers that
    // receive them read the current list themselves.
    val membersState = kidVM.members.collectAsState()
    val members = membersState.value
    val rewardsState = kidVM.rewards.collectAsState()

    // Records with a known task need approval; the rest are messages (💌) or reward notices (🎁)
    val approvals = remember(pendingRecords, tasks) { pendingRecords.filter { rec -> tasks.any { it.id == rec.taskId } } }
    // Each filter checks every task for every record, and remember recomputes only when either
    // list changes; a note holding both emoji lands in both lists, and one holding neither appears
    // in no group.
    val messages = remember(pendingRecords, tasks) { pendingRecords.filter { rec -> !tasks.any { it.id == rec.taskId } && rec.note.contains("💌") } }
    val rewardsPending = remember(pendingRecords, tasks) { pendingRecords.filter { rec -> !tasks.any { it.id == rec.taskId } && rec.note.contains("🎁") } }

    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder shows only when all three groups are empty; otherwise the list shows
        // just the non-empty groups.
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
                    item { KidApprovalHeader(approvals) }
                    // Keys are record ids so rows keep their remembered state when the list
                    // shifts; LazyColumn needs keys that are unique across all items in the list.
                    items(approvals.size, key = { approvals[it].id }) { i ->
                        KidRecordItem(approvals, kidVM, membersState)(this, i)
                    }
                    item { Spacer(Modifier.height(4.dp)) }
                }
                if (messages.isNotEmpty()) {
                    // The header helper is built from the message list and invoked with the item
                    // scope as receiver.
                    item { with(UnreadHeaderItem(messages)) { invoke() } }
                    items(messages.size, key = { messages[it].id }) { i ->
                        KidRecordItemContent(messages, kidVM, membersState)(this, i)
                    }
                    item { Spacer(Modifier.height(4.dp)) }
                }
                if (rewardsPending.isNotEmpty()) {
                    item { RecordListContent(rewardsPending)(this) }
                    items(rewardsPending.size, key = { rewardsPending[it].id }) { i ->
                        RecordListItemContent(rewardsPending, kidVM, membersState, rewardsState)(this, i)
                    }
                    item { Spacer(Modifier.height(4.dp)) }
                }
            }
        }
    }
}

@Composable
fun CircleAvatar(initial: String, color: Color = MaterialTheme.colorScheme.primary) {
    // A corner radius of 18dp on a 36dp square equals half the side, so the surface renders as a
    // circle.
    Surface(shape = RoundedCornerShape(18.dp), color = color, modifier = Modifier.size(36.dp)) {
        Box(contentAlignment = Alignment.Center) {
            Text(initial, color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
fun MessageCard(entity: KidRecordEntity, fromName: String, viewModel: KidViewModel) {
    val content = entity.note
    // For a note "@A：hi", fromId is "A" and text is "hi"; with no "@" the sender falls back to
    // "家人", and with no full-width colon substringAfter returns the whole note as the text.
    val fromId = if (content.contains("@")) content.substringAfter("@").substringBefore("：") else "家人"
    val text = content.substringAfter("：")
    val showReply = remember { mutableStateOf(false) }
    val replyText = remember { mutableStateOf("") }
    val members = viewModel.members.collectAsState()
    // The replies flow starts as an empty list, so the card draws before the first emission
    // arrives.
    val replies = viewModel.getRepliesByRecord(entity.id).collectAsState(initial = emptyList())
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF8F6FF))
    ) {
        MessageCardContent(replies, fromName, fromId, text, entity, members, showReply, replyText, viewModel)(this)
    }
}

@Composable
fun SectionHeader(title: String, count: Int, color: Color) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 6.dp),
        shape = RoundedCornerShape(8.dp),
        color = color.copy(alpha = 0.08f)
    ) {
        SectionHeaderContent(color, count, title)()
    }
}

@Composable
fun RewardCard(entity: KidRecordEntity, childName: String, taskTitle: String, points: Int, viewModel: KidViewModel, rewards: List<KidRewardEntity>) {
    // The selection starts at "❤️", one of the four offered reactions, and survives recomposition
    // but resets when the card leaves composition.
    val selectedReaction = remember { mutableStateOf("❤️") }
    val reactions = listOf("👍", "⭐", "❤️", "🎉")
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFFBF0))
    ) {
        RewardCardContent(childName, taskTitle, entity, points, reactions, selectedReaction, viewModel, rewards)(this)
    }
}

@Composable
fun TaskApprovalCard(record: KidRecordEntity, memberName: String, taskName: String, viewModel: KidViewModel) {
    val entity = record
    val showPhotoDialog = remember { mutableStateOf(false) }
    val showReplySheet = remember { mutableStateOf(false) }
    val showRejectReason = remember { mutableStateOf(false) }
    val showRejectLogsSheet = remember { mutableStateOf(false) }
    val showApproveNote = remember { mutableStateOf(false) }
    val rejectedCount = remember { mutableIntStateOf(0) }
    val members = viewModel.members.collectAsState()
    // Keyed on the record id, the effect cancels and restarts collection when the card shows
    // another record; collect keeps running until then, copying each count into the int state.
    LaunchedEffect(entity.id) {
        viewModel.getRejectedCountByTask(entity.memberId, entity.taskId)
            .collect { c -> rejectedCount.intValue = c }
    }
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp),
        shape = RoundedCornerShape(10.dp)
    ) {
        with(TaskApprovalCardContent(
            entity, viewModel, memberName, taskName, rejectedCount, showPhotoDialog,
            members, showReplySheet, showApproveNote, showRejectLogsSheet, showRejectReason
        )) { invoke() }
    }

    // These two texts back the approve-note sheet, and its dismiss handler clears both so
    // reopening starts blank.
    val sugxueyuan = remember{mutableStateOf("")}
    val sugyijian = remember{mutableStateOf("")}
    if (showApproveNote.value) {
        AppBottomSheet(onDismissRequest = { showApproveNote.value = false
            sugxueyuan.value = ""
            sugyijian.value = "" }) {

            TaskApprovalCardContent2(sugxueyuan,sugyijian,showApproveNote,members,entity,viewModel)(this)
        }
    }

    if (showRejectReason.value) {
        AppBottomSheet(onDismissRequest = { showRejectReason.value = false }) {

            TaskApprovalCardContent3(viewModel,entity,showRejectReason)(this)

        }
    }

    if (showRejectLogsSheet.value) {
        // Because this call sits inside the flag check, the reject-log flow is collected only
        // while the sheet is shown and stops when the flag turns false.
        val logs = viewModel.getRejectLogsByTask(entity.memberId, entity.taskId)
            .collectAsState(initial = emptyList())
        AppBottomSheet(onDismissRequest = { showRejectLogsSheet.value = false }) {

            RejectedLogsSheetContent(logs).Content()

        }
    }
}
