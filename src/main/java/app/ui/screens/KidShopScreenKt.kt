/*
 * Shows a reward shop built with Compose: the current score from KidViewModel, a two-column grid
 * of rewards, and a list of redemption records for the current family. Tapping a card opens an
 * edit sheet filled with that reward, a long press asks to delete it, and the floating button
 * opens an empty create sheet. Both sheets share one set of text states and one sheet state, so
 * whatever opens a sheet must set those fields first. Confirming a sheet parses the digit-only
 * fields and calls createReward or updateReward. A separate dialog collects a reason and a point
 * value for InstantRewardAction.
 */
package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.runtime.collectAsState
import kotlin.coroutines.cancellation.CancellationException
import app.text.JsonTokens
import ui.components.AppBottomSheet
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.viewmodel.KidViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KidShopScreen(kidVM: KidViewModel) {
    val rewards by kidVM.rewards.collectAsState()
    val totalScore by kidVM.totalScore.collectAsState()
    val members by kidVM.members.collectAsState()
    val selectedChildId by kidVM.selectedChildId.collectAsState()

    var showCreateDialog by remember { mutableStateOf(false) }
    // Holds the reward being edited; the edit sheet is shown exactly while this is non-null.
    var editingReward by remember { mutableStateOf<KidRewardEntity?>(null) }
    // Holds the reward awaiting delete confirmation; the delete dialog is shown while this is
    // non-null.
    var deletingReward by remember { mutableStateOf<KidRewardEntity?>(null) }

    // 创建/编辑共用字段
    var nameInput by remember { mutableStateOf("") }
    // These fields stay strings so they can be empty. The change handlers strip non-digits, and
    // the confirm handlers turn empty or unparsable text into 0.
    var costInput by remember { mutableStateOf("") }
    var stockInput by remember { mutableStateOf("") }
    var maxInput by remember { mutableStateOf("") }
    var extraInput by remember { mutableStateOf("") }

    // 即时奖励：给当前孩子直接加分（InstantRewardAction）
    val instantOpen = remember { mutableStateOf(false) }
    val instantReason = remember { mutableStateOf("") }
    // Starts at 5. Closing the dialog does not reset the reason or the points, so reopening it
    // shows the last values entered.
    val instantPoints = remember { mutableIntStateOf(5) }

    // The same state object is passed to both the create sheet and the edit sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The floating button clears all five shared inputs before showing the create sheet. Without
    // that, values left from the last edit would prefill a new reward.
    Scaffold(
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    nameInput = ""
                    costInput = ""
                    stockInput = ""
                    maxInput = ""
                    extraInput = ""
                    showCreateDialog = true
                },
                containerColor = MaterialTheme.colorScheme.primary
            ) {
                Text("+", fontSize = 22.sp, color = MaterialTheme.colorScheme.onPrimary)
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部积分条（不可编辑）
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFFEAF3DE))
            ) {
                // Shows only the number in totalScore; nothing on this card changes it.
                Text(
                    text = totalScore.toString(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
                )
            }
            // Only sets instantOpen; the dialog itself is built near the end of this function.
            TextButton(onClick = { instantOpen.value = true }, modifier = Modifier.padding(horizontal = 8.dp)) { Text("⚡ 即时奖励") }

            // 奖品网格（2列）
            if (rewards.isEmpty()) {
                // Shown instead of the grid when there are no rewards, with fixed height so the
                // section keeps its space.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "暂无奖品，点右下角 + 添加",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp
                    )
                }
            } else {
                // Splits rewards into pairs, one Row each. For example, 5 rewards give rows of 2,
                // 2 and 1.
                val rows = rewards.chunked(2)
                rows.forEach { rowItems ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Tapping a card copies its numbers into the shared inputs as text, so a 0
                        // shows as "0" rather than an empty field. It then sets editingReward,
                        // which opens the edit sheet. A long press only marks the reward for the
                        // delete dialog.
                        rowItems.forEach { reward ->
                            RewardGridCard(
                                entity = reward,
                                points = totalScore,
                                onClick = {
                                    nameInput = reward.name
                                    costInput = reward.cost.toString()
                                    // Saving passes (stock, max, extra) as (maxCount, dailyLimit, weeklyLimit).
                                    stockInput = reward.maxCount.toString()
                                    maxInput = reward.dailyLimit.toString()
                                    extraInput = reward.weeklyLimit.toString()
                                    editingReward = reward
                                },
                                onLongClick = { deletingReward = reward },
                                modifier = Modifier.weight(1f)
                            )
                        }
                        // In a row with one card, this spacer takes the second weight, so the lone
                        // card keeps half the width instead of stretching across the row.
                        if (rowItems.size < 2) Spacer(Modifier.weight(1f))
                    }
                    Spacer(Modifier.height(8.dp))
                }
            }
            Spacer(Modifier.height(4.dp))

            // 分隔线
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color(0xFFE0E0E0)
            )
            Spacer(Modifier.height(12.dp))
            Text("兑换记录", modifier = Modifier.padding(horizontal = 16.dp), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = Color.Unspecified)
            Spacer(Modifier.height(8.dp))

            // Plain remembered state, not a collected flow, so the list only changes when the
            // effect below assigns it.
            var pendingRecords by remember { mutableStateOf(emptyList<KidRecordEntity>()) }
            val currentFamily by kidVM.currentFamily.collectAsState()
            // Keyed on Unit, so this runs once when the screen enters composition. It reads
            // currentFamily as it is at that moment, and a null family leaves the list empty.
            LaunchedEffect(Unit) {
                // CancellationException is rethrown so leaving the screen still cancels the
                // coroutine. Any other failure from getPendingRecords becomes an empty list.
                currentFamily?.let { f ->
                    pendingRecords = try { kidVM.getPendingRecords(f.id) } catch (e: CancellationException) { throw e } catch (e: Throwable) { emptyList() }
                }
            }
            // Keyed on selectedChildId, so it reruns each time the selected child changes. A null
            // id skips the refresh.
            LaunchedEffect(selectedChildId) {
                selectedChildId?.let { kidVM.refreshScoreFromPage(it) }
            }

            // The empty message gets 16dp below it, while the filled list gets 80dp at its end.
            if (pendingRecords.isEmpty()) {
                Text(
                    "暂无兑换记录",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color(0xFF888780),
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(16.dp))
            } else {
                // Shows at most the final 30 entries in the order getPendingRecords returned them.
                pendingRecords.takeLast(30).forEach { record ->
                    val member = members.find { it.id == record.memberId }
                    // A record whose memberId matches no loaded member shows the fallback name
                    // instead.
                    val name = member?.name ?: "孩子"
                    // Strips the application prefix, then keeps the text before the first
                    // full-width parenthesis. For example, "🎁 申请兑换：Sticker（5）" becomes "Sticker".
                    // A note without the prefix is kept as is, and a note without "（" is kept
                    // whole.
                    val giftName = record.note.removePrefix("🎁 申请兑换：").substringBefore("（")
                    // Only statuses 0 to 3 have labels; any other value shows the unknown label.
                    val statusLabel = when (record.status) {
                        0 -> "申请中"
                        1 -> "审批中"
                        2 -> "已通过 ✅"
                        3 -> "已驳回 ❌"
                        else -> "未知"
                    }
                    // Statuses 2 and 3 each get their own color. Every other status, including
                    // unknown values, shares the third color.
                    val statusColor = when (record.status) {
                        2 -> Color(0xFF3B6D11)
                        3 -> Color(0xFFA32D2D)
                        else -> Color(0xFF854F0B)
                    }
                    // The weighted Column takes all free width, which pushes the status label to
                    // the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(giftName, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                            Row(verticalAlignment = Alignment.Top) {
                                Text(name, color = Color(0xFF5F5E5A), fontSize = 12.sp)
                                Text(" · ${record.date}", color = Color(0xFF888780), fontSize = 12.sp)
                            }
                        }
                        Text(statusLabel, color = statusColor, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                    }
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color(0xFFF1EFE8).copy(alpha = 0.5f)
                    )
                }
                // Extra 80dp after the last record lets it scroll clear of the area where the
                // floating button sits.
                Spacer(Modifier.height(80.dp))
            }
        }
    }

    // The sheet stays composed while showCreateDialog is true. Its dismiss and a successful
    // confirm both set the flag back to false.
    if (showCreateDialog) {
        RewardEditSheet(
            title = "新建奖品",
            name = nameInput, cost = costInput, stock = stockInput, max = maxInput, extra = extraInput,
            onNameChange = { nameInput = it },
            onCostChange = { costInput = it.filter { ch -> ch.isDigit() } },
            onStockChange = { stockInput = it.filter { ch -> ch.isDigit() } },
            onMaxChange = { maxInput = it.filter { ch -> ch.isDigit() } },
            onExtraChange = { extraInput = it.filter { ch -> ch.isDigit() } },
            onConfirm = {
                val cost = costInput.toIntOrNull() ?: 0
                val stock = stockInput.toIntOrNull() ?: 0
                val max = maxInput.toIntOrNull() ?: 0
                val extra = extraInput.toIntOrNull() ?: 0
                if (nameInput.isNotBlank() && cost > 0) {
                    // Reached only with a non-blank name and a cost above 0; otherwise the sheet
                    // stays open without any message. Digit strings too long for Int parse to 0,
                    // so an oversized cost also blocks saving. The name is trimmed only here, not
                    // in the field.
                    kidVM.createReward(nameInput.trim(), cost, stock, max, extra)
                    showCreateDialog = false
                }
            },
            onDismiss = { showCreateDialog = false },
            sheetState = sheetState
        )
    }

    // Copies the delegated state into a local val so Kotlin can smart-cast it to non-null. The
    // confirm lambda then captures this exact reward.
    val editing = editingReward
    if (editing != null) {
        RewardEditSheet(
            title = "编辑奖品",
            name = nameInput, cost = costInput, stock = stockInput, max = maxInput, extra = extraInput,
            onNameChange = { nameInput = it },
            onCostChange = { costInput = it.filter { ch -> ch.isDigit() } },
            onStockChange = { stockInput = it.filter { ch -> ch.isDigit() } },
            onMaxChange = { maxInput = it.filter { ch -> ch.isDigit() } },
            onExtraChange = { extraInput = it.filter { ch -> ch.isDigit() } },
            onConfirm = {
                val cost = costInput.toIntOrNull() ?: 0
                val stock = stockInput.toIntOrNull() ?: 0
                val max = maxInput.toIntOrNull() ?: 0
                val extra = extraInput.toIntOrNull() ?: 0
                if (nameInput.isNotBlank() && cost > 0) {
                    // Updates by the captured id with the same checks as create. Closing happens
                    // by clearing editingReward.
                    kidVM.updateReward(editing.id, nameInput.trim(), cost, stock, max, extra)
                    editingReward = null
                }
            },
            onDismiss = { editingReward = null },
            sheetState = sheetState
        )
    }

    if (instantOpen.value) {
        // The confirm handler comes from InstantRewardAction. It receives the points, reason and
        // open states, the selected child id collected inside the button's composable lambda, and
        // the view model.
        AlertDialog(
            onDismissRequest = { instantOpen.value = false },
            title = { Text("⚡ 即时奖励") },
            text = {
                Column {
                    // The reason is stored as typed, with no trimming or length limit here.
                    OutlinedTextField(value = instantReason.value, onValueChange = { instantReason.value = it }, label = { Text("奖励原因") }, singleLine = true)
                    Spacer(Modifier.height(8.dp))
                    // Keeps digits only, then at most the first three, so the value ranges from 0
                    // to 999. For example, "12a34" becomes "1234", then "123", which is 123.
                    // Clearing the field stores 0, and the field then shows "0".
                    OutlinedTextField(
                        value = "${instantPoints.intValue}",
                        onValueChange = { instantPoints.intValue = it.filter { ch -> ch.isDigit() }.take(3).toIntOrNull() ?: 0 },
                        label = { Text("积分") }, singleLine = true
                    )
                }
            },
            confirmButton = {
                TextButton(onClick = InstantRewardAction(instantPoints, instantReason, instantOpen, kidVM.selectedChildId.collectAsState(), kidVM)) { Text("奖励") }
            },
            dismissButton = { TextButton(onClick = { instantOpen.value = false }) { Text("取消") } }
        )
    }

    // Snapshotted for the same smart-cast reason as editing, so the dialog text and the delete
    // call use the same reward.
    val deleting = deletingReward
    if (deleting != null) {
        // Confirming calls deleteReward with the reward's id before closing the dialog. Cancelling
        // or dismissing only clears deletingReward.
        AlertDialog(
            onDismissRequest = { deletingReward = null },
            confirmButton = {
                TextButton(onClick = {
                    kidVM.deleteReward(deleting.id)
                    deletingReward = null
                }) { Text("删除") }
            },
            dismissButton = {
                TextButton(onClick = { deletingReward = null }) { Text("取消") }
            },
            title = { Text("删除奖品") },
            text = { Text("确定要删除奖品「${deleting.name}」吗？删除后不可恢复。") }
        )
    }
}

// ── 奖品网格卡片 ──────────────────────────────────

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RewardGridCard(
    entity: KidRewardEntity,
    points: Int,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A maxCount of 0 means no limit, shown as Int.MAX_VALUE remaining. For example, maxCount 3
    // with redeemedCount 3 gives 0 remaining.
    val remaining = if (entity.maxCount == 0) Int.MAX_VALUE else entity.maxCount - entity.redeemedCount
    val isLimited = entity.maxCount > 0
    // Requires a positive maxCount, so unlimited rewards are never sold out. A count that has gone
    // below zero also counts as sold out.
    val soldOut = isLimited && remaining <= 0
    // Compares the score passed in as points with the reward's cost. A score of 8 against a cost
    // of 10 marks the card as unaffordable.
    val notEnough = points < entity.cost

    // The emoji is chosen from the reward name by JsonTokens.emojiFor.
    val emoji = JsonTokens.emojiFor(entity.name)
    // Only a sold-out card gets the faded background; an unaffordable card keeps the surface
    // color.
    val containerColor = when {
        soldOut -> Color(0xFFF7F6F2).copy(alpha = 0.6f)
        else -> MaterialTheme.colorScheme.surface
    }

    // Unspecified makes each Text fall back to the card's LocalContentColor.
    val contentColor = Color.Unspecified

    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        shape = RoundedCornerShape(10.dp)
    ) {
        // combinedClickable is applied before padding, so the padded edge also responds to taps
        // and long presses. Sold-out and unaffordable cards can still be tapped.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                .padding(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(emoji, fontSize = 14.sp, color = contentColor)
            Spacer(Modifier.height(2.dp))
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    entity.name,
                    fontSize = 14.sp,
                    color = contentColor,
                    modifier = Modifier.weight(1f)
                )
                // The cost uses the inherited content color at 60% opacity, so it looks lighter
                // than the name.
                Row {
                    Text(
                        entity.cost.toString(),
                        fontSize = 11.sp,
                        color = LocalContentColor.current.copy(alpha = 0.6f)
                    )
                }
            }
            // Sold out is checked first because of the else-if, so a card that is both sold out
            // and unaffordable shows only the sold-out label.
            if (soldOut) {
                Spacer(Modifier.height(4.dp))
                Text(
                    "已兑完",
                    fontSize = 10.sp,
                    color = Color(0xFFD0553D),
                    fontWeight = FontWeight.Medium
                )
            } else if (notEnough) {
                Spacer(Modifier.height(4.dp))
                Text(
                    "积分不足",
                    fontSize = 10.sp,
                    color = Color(0xFFE7A14B)
                )
            }
        }
    }
}

// ── 创建/编辑底部面板 ───────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardEditSheet(
    title: String,
    name: String, cost: String, stock: String, max: String, extra: String,
    onNameChange: (String) -> Unit,
    onCostChange: (String) -> Unit,
    onStockChange: (String) -> Unit,
    onMaxChange: (String) -> Unit,
    onExtraChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    sheetState: androidx.compose.material3.SheetState
) {
    // Holds no state of its own: every value and callback is passed in, so the create and edit
    // callers decide what fields start with and what confirm saves.
    AppBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        // Scrolls so that all five fields and the buttons stay reachable when the sheet is short.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(title, fontSize = 16.sp, fontWeight = FontWeight.Medium, color = Color.Unspecified)
            Spacer(Modifier.height(16.dp))

            OutlinedTextField(
                value = name,
                onValueChange = onNameChange,
                label = { Text("兑换名称") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(8.dp))
            // The cost field only shows text; the caller's onCostChange strips non-digits and
            // onConfirm rejects a cost of 0.
            OutlinedTextField(
                value = cost,
                onValueChange = onCostChange,
                label = { Text("兑换星级") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(8.dp))
            // The placeholder shows only while the field is empty. An empty field is saved as 0 by
            // the caller.
            OutlinedTextField(
                value = stock,
                onValueChange = onStockChange,
                label = { Text("预留数量（0=不限）") },
                placeholder = { Text("0") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = max,
                onValueChange = onMaxChange,
                label = { Text("兑换次数（0=不限）") },
                placeholder = { Text("0") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = extra,
                onValueChange = onExtraChange,
                label = { Text("加价金额") },
                placeholder = { Text("0") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(20.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text("取消") }
                Spacer(Modifier.width(8.dp))
                // The confirm button reuses the sheet title as its label. It closes the sheet only
                // if the caller's onConfirm does so.
                Button(onClick = onConfirm) { Text(title) }
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}
