/*
 * Renders the child-facing daily check-in screen. It enters kid mode when first composed and
 * collects the view model's task, record, badge, reward and member flows. From today's records,
 * matched to tasks by task id, it derives progress, the time-slot groups and the order of tasks
 * within each group. Record status drives all of it: a missing record counts as 0, statuses 1 and
 * 2 count as done, and 3 means sent back. Leaving goes through a back handler that either exits at
 * once or asks for the parent PIN, and both paths call exitKidMode before popping. Each task row
 * is a TaskItem with its own submit sheet, while the message, reply and PIN overlays are switched
 * by local boolean flags.
 */
package app.ui.screens

import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import ui.components.AppBottomSheet
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.viewmodel.KidViewModel
import kotlinx.coroutines.delay
import java.time.LocalDate

/**
 * key is compared with each task's timeSlot to build a group; icon and label are joined with a
 * space to form that group's header text.
 */
data class TimeSlot(val key: String, val icon: String, val label: String)

/**
 * Reads the view model's flows as Compose state and recomposes on every emission. Local flags
 * decide which overlay is composed after the main column: PIN dialog, message sheet or reply
 * sheet. The screen returns early, drawing only a hint, while no child is selected.
 */
@Composable
fun KidCheckInScreen(navController: NavController, viewModel: KidViewModel) {
    // 进入孩子模式
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition, not on every
        // recomposition.
        viewModel.enterKidMode()
    }

    // 本地状态
    var showPinDialog by remember { mutableStateOf(false) }

    // 返回键：设置了家长密码时先验证，否则直接退出孩子模式
    BackHandler {
        if (viewModel.hasParentPin) {
            showPinDialog = true
        } else {
            // Same order as the successful PIN path: kid mode is exited first, then this
            // destination is popped.
            viewModel.exitKidMode()
            navController.popBackStack()
        }
    }

    /**
     * Each collectAsState subscription triggers a recomposition of the whole screen when its flow
     * emits.
     */
    val tasks by viewModel.tasks.collectAsState()
    val todayRecords by viewModel.todayRecords.collectAsState()
    val selectedChildId by viewModel.selectedChildId.collectAsState()
    val badges by viewModel.badges.collectAsState()
    val rewards by viewModel.rewards.collectAsState()
    val members by viewModel.members.collectAsState()

    /**
     * Filled asynchronously by the getStreakDays callback, so it reads 0 until the first result
     * arrives.
     */
    var streakDays by remember { mutableIntStateOf(0) }
    var showMessageSheet by remember { mutableStateOf(false) }
    var showReplySheet by remember { mutableStateOf(false) }
    var messageText by remember { mutableStateOf("") }
    /**
     * Null means no chip has been picked; on send, null selects every recipient rather than none.
     */
    var selectedRecipientId by remember { mutableStateOf<Long?>(null) }

    val context = LocalContext.current

    /**
     * Mirror of todayRecords, refreshed by the effect below; it is read only when loading the
     * reply history.
     */
    var records by remember { mutableStateOf(emptyList<KidRecordEntity>()) }

    // 每次孩子切换或今日记录变化时刷新记录
    LaunchedEffect(selectedChildId, todayRecords) { records = todayRecords }

    // 跨天自动刷新：每30秒检测一次
    LaunchedEffect(Unit) {
        // Endless loop bound to the effect's coroutine, which Compose cancels when the screen
        // leaves composition, so polling stops with the screen.
        while (true) {
            viewModel.refreshIfDayChanged()
            delay(30_000)
        }
    }

    /**
     * Re-queried whenever today's records or the selected child change, so a fresh submission can
     * update the streak shown in the progress card.
     */
    LaunchedEffect(todayRecords, selectedChildId) {
        selectedChildId?.let { viewModel.getStreakDays(it) { days -> streakDays = days } }
    }

    // 如果当前没有选择孩子，提示用户
    if (selectedChildId == null) {
        // Returning here skips everything composed below, including the main column, the PIN
        // dialog and both sheets; the effects above are already registered and keep running.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("请先在家长端添加孩子", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        }
        return}

    // 主页面内容
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(12.dp))

        // 进度卡片
        val taskIds = tasks.map { it.id }.toSet()
        // Only records with status 1 or 2 whose taskId is in the current task list are counted, so
        // records for tasks no longer listed do not raise progress. Example: 4 tasks with records
        // of status 2, 1 and 3 gives doneCount 2 and progress 0.5.
        val doneCount = todayRecords.count { listOf(1, 2).contains(it.status) && taskIds.contains(it.taskId) } // 已提交 + 已完成
        val total = tasks.size
        val progress = if (total > 0) doneCount.toFloat() / total else 0f
        // The ring animates toward the new value over 800 ms, while the number in its centre uses
        // the raw progress and changes at once.
        val animatedProgress by animateFloatAsState(progress, tween(800))
        Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Box(modifier = Modifier.size(72.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            progress = { animatedProgress },
                            modifier = Modifier.size(72.dp),
                            color = MaterialTheme.colorScheme.primary,
                            strokeWidth = 6.dp,
                            trackColor = MaterialTheme.colorScheme.surfaceVariant
                        )
                        // toInt truncates, so 1 of 3 done shows 33, and "-" is shown instead when
                        // there are no tasks.
                        Text(if (total > 0) "${(progress * 100).toInt()}" else "-", fontSize = 16.sp, fontWeight = FontWeight(500), color = MaterialTheme.colorScheme.primary)
                    }
                    Spacer(Modifier.width(16.dp))
                    Column {
                        Text(if (total > 0) "$doneCount/$total" else "还没有任务哦", fontSize = 16.sp, fontWeight = FontWeight(500))
                        // doneCount > 0 keeps the cheer from showing when total and doneCount are
                        // both 0.
                        if (doneCount > 0 && doneCount == total) { Text("🎉 全部完成！太棒了！", fontSize = 13.sp, color = MaterialTheme.colorScheme.primary) }
                    }
                }
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,

                ) {
                    // 连续天数
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("", fontSize = 18.sp)
                        Spacer(Modifier.width(4.dp))
                        Text("$streakDays", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    // 徽章数量，点击查看徽章
                    if (badges.isNotEmpty()) {
                        Row(
                            modifier = Modifier.clickable { navController.navigate("kid_badges") },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("", fontSize = 18.sp)
                            Spacer(Modifier.width(4.dp))
                            Text("${badges.size}", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                    // 今日已完成任务的得分
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("", fontSize = 18.sp)
                        Spacer(Modifier.width(4.dp))
                        // Only approved records (status 2) add to the score; submitted ones do not
                        // count yet, and unlike doneCount this sum is not limited to current task
                        // ids.
                        val scoreSum = todayRecords.filter { it.status == 2 }.sumOf { it.score }
                        Text("$scoreSum", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }

        // Re-fetches the unread reply count whenever the child changes; the result arrives through
        // the unreadReplyCount flow collected next.
        LaunchedEffect(selectedChildId) {
            selectedChildId?.let { viewModel.refreshUnreadCount(it) }
        }
        val unreadReplyCount by viewModel.unreadReplyCount.collectAsState()

        // 各任务今天被打回的次数
        val rejectedCounts = remember { mutableStateMapOf<Long, Int>() }
        LaunchedEffect(selectedChildId, tasks, todayRecords) {
            val childId = selectedChildId
            if (childId != null && tasks.isNotEmpty()) {
                // The date is passed in ISO form (yyyy-MM-dd). The callback clears the map before
                // filling it, so tasks missing from the new result fall back to 0. Nothing is
                // loaded while the task list is empty, and earlier counts are then kept.
                viewModel.loadTodayRejectedCounts(childId, LocalDate.now().toString()) { counts ->
                    rejectedCounts.clear()
                    rejectedCounts.putAll(counts)
                }
            }
        }

        // 激励消息，5 秒后自动消失
        val motivationMessage = viewModel.motivationMessage.collectAsState().value
        // The banner exists only while the message is non-null; clearing it removes this whole
        // block from composition.
        if (motivationMessage != null) {
            // Keyed on the message text, so a new message restarts the 5-second timer instead of
            // inheriting the old one.
            LaunchedEffect(motivationMessage) {
                delay(5000)
                viewModel.clearMotivationMessage()
            }
            AnimatedVisibility(
                visible = true,
                enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
            ) {
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = Color(0xFFFAEEDA)
                ) {
                    Text(motivationMessage, modifier = Modifier.padding(12.dp), fontSize = 14.sp)
                }
            }
        }

        // 家长回复入口
        if (selectedChildId != null) {
            // Highlighted with the tertiary container while unread replies exist; tapping the card
            // opens the reply history sheet in either state.
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable { showReplySheet = true },
                colors = CardDefaults.cardColors(
                    containerColor = if (unreadReplyCount > 0) MaterialTheme.colorScheme.tertiaryContainer
                    else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
                )
            ) {
                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("", fontSize = 16.sp)
                    Spacer(Modifier.width(8.dp))
                    if (unreadReplyCount > 0) {
                        Text("$unreadReplyCount", fontSize = 13.sp, color = MaterialTheme.colorScheme.onTertiaryContainer)
                    } else {
                        Text("查看历史回复", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f))
                    }
                    Spacer(Modifier.weight(1f))
                    Text(
                        "",
                        fontSize = 12.sp,
                        color = if (unreadReplyCount > 0) Color.Unspecified else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
        }
        Spacer(Modifier.height(16.dp))

        // With no tasks, this hint is shown and the slot loop below draws nothing, since every
        // slot filters to an empty list.
        if (tasks.isEmpty()) {
            Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                Text(
                    "还没有任务，让家长在习惯管家中创建吧",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // 按时间段分组的任务
        val timeSlots = listOf(
            TimeSlot("morning", "", ""),
            TimeSlot("afternoon", "", ""),
            TimeSlot("evening", "", "")
        )
        // Slots are drawn in this fixed order. A task whose timeSlot matches none of the three
        // keys is in no group, yet it still counts in total above.
        timeSlots.forEach { slot ->
            val slotTasks = tasks.filter { it.timeSlot == slot.key }
            if (slotTasks.isNotEmpty()) {
                // 未做和被打回的排前面，已提交其次，已完成最后
                val sortedTasks = slotTasks.sortedBy { task ->
                    when (todayRecords.find { it.taskId == task.id }?.status ?: 0) {
                        // Sort keys: 0 (not started) and 3 (sent back) map to 0, 1 to 1, anything
                        // else to 2. sortedBy is stable, so equal keys keep task-list order.
                        // Example: statuses [2, 0, 1, 3] give keys [2, 0, 1, 0], ordered as the 0,
                        // 3, 1, 2 tasks.
                        0 -> 0
                        1 -> 1
                        3 -> 0
                        else -> 2
                    }
                }
                // Uses the same done rule as the progress card (status 1 or 2), so the slot counts
                // add up to doneCount for tasks that fall in these slots.
                val slotDone = slotTasks.count { task ->
                    val record = todayRecords.find { it.taskId == task.id }
                    record != null && listOf(1, 2).contains(record.status)
                }
                // 有未完成的任务时默认展开
                val hasPending = slotTasks.any { task ->
                    val status = todayRecords.find { it.taskId == task.id }?.status ?: 0
                    // Submitted tasks (status 1) also count as pending here, so a slot still opens
                    // by default while it waits for a parent.
                    status == 0 || status == 1 || status == 3
                }
                // remember has no key, so hasPending sets only the initial state; afterwards only
                // taps toggle it. The state is tied to this slot's position in the forEach.
                var expanded by remember { mutableStateOf(hasPending) }
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable { expanded = !expanded },
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (expanded) MaterialTheme.colorScheme.surface
                        else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
                    )
                ) {
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("${slot.icon} ${slot.label}", fontSize = 14.sp, fontWeight = FontWeight(500))
                            Spacer(Modifier.width(8.dp))
                            Text("$slotDone/${slotTasks.size}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                            Spacer(Modifier.weight(1f))
                            Text(if (expanded) "" else "", fontSize = 10.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                        if (expanded) {
                            sortedTasks.forEach { task ->
                                val status = todayRecords.find { it.taskId == task.id }?.status ?: 0
                                // Background by status: blue for not started, amber for submitted,
                                // green for approved, red for sent back; any other status is drawn
                                // like approved.
                                val taskColor = when (status) {
                                    0 -> Color(0xFFD4E8FF)
                                    1 -> Color(0xFFFFE4B5)
                                    2 -> Color(0xFFC8F0D0)
                                    3 -> Color(0xFFFFD6D6)
                                    else -> Color(0xFFC8F0D0)
                                }
                                // Tasks with no entry in rejectedCounts pass 0, which keeps their
                                // reject-limit check false.
                                TaskItem(task, todayRecords, viewModel, taskColor, rejectedCounts[task.id] ?: 0)
                            }
                            Spacer(Modifier.height(8.dp))
                        }
                    }
                }
            }
        }

        Spacer(Modifier.height(16.dp))
        // Uses >= instead of ==, so the closing card still shows if doneCount is above total.
        if (total > 0 && doneCount >= total) {
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer)
            ) {
                Text("", modifier = Modifier.padding(16.dp), fontSize = 14.sp)
            }
        }
        Spacer(Modifier.height(16.dp))

        // 奖励入口
        if (rewards.isNotEmpty()) {
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable {
                    // launchSingleTop stops repeated taps from stacking several copies of the
                    // rewards destination on the back stack.
                    navController.navigate("kid_rewards") { launchSingleTop = true }
                },
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
            ) {
                Text("", modifier = Modifier.padding(16.dp), fontSize = 14.sp)
            }
            Spacer(Modifier.height(8.dp))
        }

        // 给家人留言入口
        OutlinedCard(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable {
                // The text is cleared on every open, but selectedRecipientId is not, so the chip
                // picked last time stays selected.
                messageText = ""
                showMessageSheet = true
            },
            shape = RoundedCornerShape(10.dp)
        ) {
            Text("", modifier = Modifier.padding(16.dp), fontSize = 14.sp)
        }
        Spacer(Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            OutlinedButton(
                onClick = { selectedChildId?.let { viewModel.takeRestDay(it) { _, _ -> } } },
                modifier = Modifier.weight(1f).height(48.dp),
                shape = RoundedCornerShape(10.dp)
            ) {
                Text("")
            }
            OutlinedButton(
                onClick = { selectedChildId?.let { viewModel.sickDay(it) } },
                modifier = Modifier.weight(1f).height(48.dp),
                shape = RoundedCornerShape(10.dp)
            ) {
                Text("")
            }
        }
        Spacer(Modifier.height(16.dp))
    }

    // 返回家长模式的密码验证
    if (showPinDialog) {
        // Remembered inside the if, so this state is dropped when the dialog closes and the next
        // opening starts with empty input and no error.
        var pinInput by remember { mutableStateOf("") }
        var pinError by remember { mutableStateOf<String?>(null) }
        // The lock state and remaining seconds are read while the dialog composes and only change
        // on the next recomposition.
        val pinLocked = viewModel.isPinLocked()
        val pinLockRemainingSeconds = viewModel.getPinLockRemainingSeconds()
        AlertDialog(
            onDismissRequest = { showPinDialog = false },
            confirmButton = {
                if (!pinLocked) {
                    // While locked, the confirm button is not composed, so verifyParentPin cannot
                    // be called from here.
                    Button(onClick = {
                        if (viewModel.verifyParentPin(pinInput)) {
                            showPinDialog = false
                            viewModel.exitKidMode()
                            navController.popBackStack()
                        } else {
                            // Any non-null value marks the error line; typing in the field sets it
                            // back to null.
                            pinError = ""
                        }
                    }) {
                        Text("")
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = { showPinDialog = false }) {
                    Text("")
                }
            },
            title = { Text("") },
            text = {
                Column {
                    if (pinLocked) {
                        Text("密码错误次数过多，请 $pinLockRemainingSeconds", fontSize = 14.sp, color = MaterialTheme.colorScheme.error)
                    } else {
                        Text("返回家长模式需要验证身份", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        Spacer(Modifier.height(8.dp))
                        OutlinedTextField(
                            value = pinInput,
                            onValueChange = {
                                pinInput = it
                                pinError = null
                            },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("") },
                            visualTransformation = PasswordVisualTransformation(),
                            singleLine = true
                        )
                        if (pinError != null) {
                            Spacer(Modifier.height(4.dp))
                            // The !! is needed because pinError is a delegated property, so the
                            // null check above cannot smart-cast it.
                            Text(pinError!!, fontSize = 12.sp, color = MaterialTheme.colorScheme.error)
                        }
                    }
                }
            }
        )
    }

    // 给家人留言
    if (showMessageSheet) {
        // skipPartiallyExpanded = true opens the message sheet fully expanded, with no half-height
        // stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        AppBottomSheet(
            onDismissRequest = { showMessageSheet = false },
            sheetState = sheetState
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                Text("", fontSize = 16.sp, fontWeight = FontWeight(500))
                Spacer(Modifier.height(12.dp))
                // Recipients are members whose role is not "child" and who are not the selected
                // child, so the sender never appears in the list.
                val recipients = members.filter { it.role != "child" && it.id != selectedChildId }
                Text("", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.height(6.dp))
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    recipients.forEach { member: KidMemberEntity ->
                        FilterChip(
                            selected = selectedRecipientId == member.id,
                            onClick = { selectedRecipientId = member.id },
                            label = { Text(member.name) }
                        )
                    }
                }
                if (recipients.isEmpty()) {
                    Text("暂无其他家庭成员", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(
                    value = messageText,
                    onValueChange = { messageText = it },
                    modifier = Modifier.fillMaxWidth().height(120.dp),
                    label = { Text("") },
                    maxLines = 5
                )
                Spacer(Modifier.height(16.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = { showMessageSheet = false }) {
                        Text("")
                    }
                    Spacer(Modifier.width(8.dp))
                    Button(onClick = {
                        val childId = selectedChildId
                        if (childId != null && messageText.isNotBlank()) {
                            // With no chip picked, every recipient is targeted; otherwise only the
                            // chosen member. A blank message leaves the sheet open and sends
                            // nothing.
                            val targets = recipients.filter { selectedRecipientId == null || it.id == selectedRecipientId }
                            viewModel.sendFamilyMessage(childId, targets, messageText)
                            Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
                            showMessageSheet = false
                        }
                    }) {
                        Text("")
                    }
                }
                Spacer(Modifier.height(24.dp))
            }
        }
    }

    // 家长回复历史
    if (showReplySheet && selectedChildId != null) {
        // Unlike the message sheet, this one allows a partially expanded state before full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
        AppBottomSheet(
            onDismissRequest = { showReplySheet = false },
            sheetState = sheetState
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp)
            ) {
                Text("", fontSize = 18.sp, fontWeight = FontWeight(600))
                Spacer(Modifier.height(4.dp))
                Text("聊天气泡：孩子右蓝，家长左白", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.height(16.dp))
                // 按日期分组的回复
                var replyGroups by remember { mutableStateOf(emptyList<Pair<String, List<String>>>()) }
                // showReplySheet is always true while this block exists, so the history loads once
                // per opening. records, tasks and members are the values at launch.
                LaunchedEffect(showReplySheet) {
                    val childId = selectedChildId ?: return@LaunchedEffect
                    replyGroups = viewModel.loadReplyHistory(childId, records, tasks, members)
                }
                if (replyGroups.isEmpty()) {
                    Text(
                        "",
                        modifier = Modifier.padding(vertical = 24.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp
                    )
                } else {
                    // Each Pair is split into a date header and that date's messages, and the
                    // spacer goes only between groups, not after the last one.
                    replyGroups.forEachIndexed { index, (date, messages) ->
                        Text(date, fontSize = 14.sp, fontWeight = FontWeight(600), color = MaterialTheme.colorScheme.primary)
                        Spacer(Modifier.height(8.dp))
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(10.dp),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f))
                        ) {
                            Column(modifier = Modifier.padding(12.dp)) {
                                messages.forEach { Text(it, fontSize = 13.sp) }
                            }
                        }
                        if (index < replyGroups.lastIndex) {
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                }
                Spacer(Modifier.height(32.dp))
            }
        }
    }
}



/**
 * Draws one task row and, on demand, its submit sheet. The row picks a single label or action from
 * the task's record in the given list: reject-limit text, submitted, approved, or a submit button.
 * Submitting passes the task, quantity, note and optional photo URI to viewModel.submitTask and
 * closes the sheet.
 */
@Composable
fun TaskItem(
    entity: KidTaskEntity, records: List<KidRecordEntity>, viewModel: KidViewModel, color: Color? = null, rejectedCount: Int = 0
) {
    val record = records.find { it.taskId == entity.id }
    // done is status >= 1, so it includes status 3 (sent back) as well; the label choice below
    // adds !rejected to separate approved from sent back.
    val done = record != null && record.status >= 1
    val submitted = record != null && record.status == 1
    val rejected = record != null && record.status == 3 // 被家长拒绝
    // 今天被打回达到 3 次
    val rejectLimitReached = rejected && rejectedCount >= 3
    var showSubmitSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // An explicit color from the caller wins; without one, done rows get a faded surface and all
    // others the plain surface.
    val cardColor = color ?: if (done) MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f) else MaterialTheme.colorScheme.surface
    Card(
        modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(entity.name, fontSize = 14.sp, fontWeight = FontWeight(500), modifier = Modifier.weight(1f))
            // Branch order matters. The reject limit comes first, then submitted, then approved
            // (done and not rejected). Everything else, meaning no record, status 0, or sent back
            // fewer than 3 times, shows the submit button. Example: status 3 with count 2 shows
            // the button; with count 3 it shows the error text.
            when {
                rejectLimitReached -> Text("", fontSize = 12.sp, color = MaterialTheme.colorScheme.error)
                submitted -> Text("", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                done && !rejected -> Text("", fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
                else -> TextButton(onClick = { showSubmitSheet = true }) {
                    Text("")
                }
            }
        }
    }
    // 提交任务
    if (showSubmitSheet) {
        var quantity by remember { mutableStateOf(1) }
        var note by remember { mutableStateOf("") }
        // Stays null unless an image is picked, and null is passed through to submitTask as it is.
        var photoUri by remember { mutableStateOf<String?>(null) }
        val context = LocalContext.current
        // OpenDocument shows the system document picker filtered by the mime types given to
        // launch; the callback receives null when the user backs out.
        val photoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                // Taking a persistable read grant keeps the URI readable after this session, so
                // the stored string can still be opened later.
                context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                photoUri = uri.toString()
            }
        }
        AppBottomSheet(
            onDismissRequest = { showSubmitSheet = false },
            sheetState = sheetState
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                Text(entity.name, fontSize = 18.sp, fontWeight = FontWeight(600))
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(
                    value = note,
                    onValueChange = { note = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("") }
                )
                Spacer(Modifier.height(12.dp))
                OutlinedButton(onClick = { photoLauncher.launch(arrayOf("image/*")) }) {
                    Text("")
                }
                Spacer(Modifier.height(16.dp))
                // No check on note or photo before submitting; an empty note and a null photo are
                // passed as they are, and the sheet closes right after the call.
                Button(
                    onClick = {
                        viewModel.submitTask(entity, quantity, note, photoUri)
                        showSubmitSheet = false
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("")
                }
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
