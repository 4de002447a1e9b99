/*
 * Builds a screen for sharing one upcoming event as plain text. It keeps only the non-archived
 * events from the view model, lets the user pick one through a selector card, and turns that event
 * into a message with its title, target date and a remaining-days phrase. The invite data loads
 * once, asynchronously, and adds the download link and invite code to the same message after it
 * arrives. The message appears in a preview card and goes out through the system share chooser.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Intent
import androidx.navigation.NavController
import com.norrano.zltx.viewmodel.MainViewModel
import kotlin.math.abs

/**
 * Shows an empty-state hint when no active events remain, otherwise the selector, preview and
 * share button.
 */
@Composable
fun ShareScreen(navController: NavController, viewModel: MainViewModel) {
    val context = LocalContext.current
    // Reading through the delegate subscribes this composable to the events state, so adding or
    // archiving an event recomposes the screen and refilters the list.
    val events by viewModel.events
    
    // 过滤掉已归档的事件
    val activeEvents = events.filter { !it.isArchived }
    
    // 管理事件选择状态
    val selectedEventIndexState = remember { mutableIntStateOf(0) }
    // The delegate and the state object passed to the selector are the same instance, so a
    // selection made in the card changes the index read below.
    var selectedEventIndex by selectedEventIndexState
    
    // 获取邀请信息
    var inviteCode by remember { mutableStateOf("") }
    // Empty defaults mean the link and code lines are left out of the message until the invite
    // info arrives, or for good if it returns empty values.
    var downloadUrl by remember { mutableStateOf("") }
    var rewardEnabled by remember { mutableStateOf(false) }
    
    // A Unit key runs the fetch only when the screen enters composition, not on every
    // recomposition; the assignments in the callback trigger a recomposition that rebuilds the
    // share text.
    LaunchedEffect(Unit) {
        viewModel.getInviteInfo { info ->
            inviteCode = info.inviteCode
            downloadUrl = info.downloadUrl
            rewardEnabled = info.rewardEnabled
        }
    }

    Scaffold { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // 显示内容区域
            if (activeEvents.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "暂无事件可分享",
                            fontSize = 16.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "先去添加一个倒数事件吧",
                            fontSize = 13.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
                        )
                    }
                }
            } else {
                // Event selector
                Card(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The selector content is a ColumnScope function applied to the Card's scope;
                    // it receives the state holder rather than the current index.
                    eventSelectionContent(
                        events = activeEvents,
                        selectedIndex = selectedEventIndexState
                    )(this)
                }

                // Share content
                val selectedEvent = activeEvents[selectedEventIndex]
                // A Long day count: positive means the date is ahead, negative means it has
                // passed.
                val remainingDays = viewModel.getRemainingDaysNumber(selectedEvent)

                // Build share text
                val shareText = buildString {
                    append("我正在用「自提醒」记录重要日子\n")
                    append("📅 ${selectedEvent.title}\n")
                    append("🎯 目标日期：${selectedEvent.targetDate}\n")
                    // For example, 5 gives "还有 5 天", -3 gives "已过 3 天" through abs, and 0 gives
                    // the "today" line.
                    when {
                        remainingDays == 0L -> append("⏰ 就是今天！")
                        remainingDays > 0 -> append("⏰ 还有 $remainingDays 天")
                        else -> append("⏰ 已过 ${abs(remainingDays)} 天")
                    }
                    append("\n\n你也来试试 👇")

                    // 添加下载链接
                    if (downloadUrl.isNotEmpty()) {
                        append("\n📥 下载地址：$downloadUrl")
                    }

                    // 添加邀请码
                    if (inviteCode.isNotEmpty()) {
                        // The reward hint after the code is added only when rewards are enabled;
                        // otherwise the bare code is shared.
                        if (rewardEnabled) {
                            append("\n🔑 我的邀请码：$inviteCode（注册时填写，双方得VIP）")
                        } else {
                            append("\n🔑 我的邀请码：$inviteCode")
                        }
                    }
                }

                // Preview card
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer
                    )
                ) {
                    // Uses the same string that the button sends, so the preview matches the
                    // shared message exactly.
                    ShareTextContent(shareText)(this)
                }

                // Share button
                Button(
                    onClick = {
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            // The plain-text type with EXTRA_TEXT makes the chooser offer only
                            // apps that accept text; the shareText captured at this composition is
                            // what gets sent.
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, shareText)
                        }
                        context.startActivity(Intent.createChooser(intent, "分享事件"))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    content = ShareButtonSingletons.shareButtonLambda
                )
            }
        }
    }
}
