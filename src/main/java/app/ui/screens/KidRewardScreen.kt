/*
 * Renders a scrollable reward page for the child selected in KidViewModel. It has a bill strip, an
 * optional savings-progress card, a two-column grid of reward cards, and a list of past redemption
 * requests. Every section reads view-model state flows collected as Compose state, so any new
 * emission recomposes the page from those snapshots. Taps on reward cards call back into the view
 * model (redeemReward, startSavings) with the selected child id and the Android context; nothing
 * is sent while no child is selected. The history list is loaded by a coroutine effect that reruns
 * when the child or today's records change, and each row's name and cost are parsed back out of
 * the record's note text.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidSavingsEntity
import com.norrano.zltx.viewmodel.KidViewModel
import app.text.JsonTokens

/**
 * 兑换页 — 存钱目标 + 奖励网格 + 兑换记录。
 */
@Composable
fun KidRewardScreen(viewModel: KidViewModel, onBack: () -> Unit) {
    // These three values drive most of the layout: rewards fills the grid, totalScore gates
    // redemption and feeds the progress bar, and selectedChildId is passed into every view-model
    // call.
    val rewards by viewModel.rewards.collectAsState()
    val totalScore by viewModel.totalScore.collectAsState()
    val selectedChildId by viewModel.selectedChildId.collectAsState()
    // The context is captured during composition so the click lambdas below can hand it to
    // redeemReward and startSavings.
    val context = LocalContext.current
    // 进页时刷新分数
    androidx.compose.runtime.LaunchedEffect(selectedChildId) {
        // The effect is keyed on selectedChildId, so it runs on entry and again on each change of
        // child; while the id is null no refresh happens.
        selectedChildId?.let { viewModel.refreshScoreFromPage(it) }
    }
    // The whole page scrolls as one column, and the grid is built with plain loops rather than a
    // lazy list, so every reward card is composed at once.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(4.dp))

        // 账单条: +N | -M | N
        val billData by viewModel.billData.collectAsState()
        // The strip shows the three components of billData: the first with a "+" prefix, the
        // second with "-", and the third as is. For example, components 50, 20 and 30 render as
        // "+50", "-20" and "30".
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFF1EFE8)),
        ) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Each cell has weight 1f, so the three cells split the width left after the two
                // 4dp spacers equally.
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("", fontSize = 10.sp, color = Color(0xFF888780))
                    Text("+${billData.first}", color = Color(0xFF3B6D11), fontSize = 15.sp, fontWeight = FontWeight.W500)
                }
                Spacer(Modifier.width(4.dp))
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("", fontSize = 10.sp, color = Color(0xFF888780))
                    Text("-${billData.second}", color = Color(0xFFA32D2D), fontSize = 15.sp, fontWeight = FontWeight.W500)
                }
                Spacer(Modifier.width(4.dp))
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("", fontSize = 10.sp, color = Color(0xFF888780))
                    Text(
                        "${billData.third}",
                        color = Color(0xFF2C2C2A),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W500,
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))

        // With a child selected, the active-savings flow for that id is collected with an initial
        // null. Without one, a remembered null state is used so that activeSavings has the same
        // State type either way.
        val activeSavings = selectedChildId?.let { viewModel.observeActiveSavings(it).collectAsState(null) }
            ?: androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<KidSavingsEntity?>(null) }
        val saving = activeSavings.value
        if (saving != null) {
            // The title comes from the reward with the matching id in the current list; if no
            // reward matches, the name falls back to "".
            val rewardName = rewards.firstOrNull { it.id == saving.rewardId }?.name ?: ""
            // Progress is a float ratio capped at 1. A score of 45 against a target of 60 gives
            // 0.75, and 90 against 60 gives 1.5, which is capped to 1 so the bar never overflows
            // its track.
            val ratio = (totalScore.toFloat() / saving.targetScore).coerceAtMost(1f)
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFFEAF3DE)),
            ) {
                Column(
                    Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        "$rewardName",
                        fontSize = 13.sp, fontWeight = FontWeight.W500, color = Color(0xFF27500A),
                    )
                    Spacer(Modifier.height(6.dp))
                    // 进度条
                    Box(
                        modifier = Modifier.fillMaxWidth().height(10.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(Color(0xFFC0DD97)),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The fill box takes the ratio fraction of the track width. Both boxes are
                        // clipped to the same 5dp rounded shape, so the fill sits flush inside the
                        // track.
                        Box(
                            modifier = Modifier.fillMaxWidth(ratio).height(10.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color(0xFF639922)),
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text("$totalScore", color = Color(0xFF5F5E5A), fontSize = 11.sp)
                        // Once the score reaches the target, the completion label replaces the
                        // remaining-points estimate.
                        if (totalScore >= saving.targetScore) {
                            Text("", color = Color(0xFF639922), fontSize = 11.sp, fontWeight = FontWeight.W500)
                        } else {
                            // need is the points still missing, and days is that need divided by
                            // 30 in integer division, with a floor of 1. For example, target 200
                            // and score 110 give need 90 and 3 days, need 75 gives 2, and need 20
                            // gives 0, which is raised to 1. Both numbers are concatenated into
                            // one string.
                            val need = saving.targetScore - totalScore
                            val days = (need / 30).coerceAtLeast(1)
                            Text("$need${days}", color = Color(0xFF5F5E5A), fontSize = 11.sp)
                        }
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
        }

        // 兑换网格 — 每张卡下方嵌存钱钮
        for (row in rewards.chunked(2)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                for (r in row) {
                    // A maxCount of 0 marks an unlimited reward, so remaining becomes
                    // Int.MAX_VALUE and can never reach zero. Otherwise remaining is the limit
                    // minus the redemptions so far; for example, 5 allowed with 3 redeemed leaves
                    // 2.
                    val remaining = if (r.maxCount == 0) Int.MAX_VALUE else r.maxCount - r.redeemedCount
                    // Only limited rewards can be exhausted. A reward is redeemable only when it
                    // is neither exhausted nor costs more than the current score; for example,
                    // cost 40 with score 35 is insufficient.
                    val exhausted = remaining <= 0 && r.maxCount > 0
                    val insufficient = totalScore < r.cost
                    val canRedeem = !exhausted && !insufficient
                    // Exhausted cards get a faded container, and their text switches to a muted
                    // grey further down.
                    Card(
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = if (exhausted) Color(0xFFF7F6F2).copy(alpha = 0.6f)
                            else MaterialTheme.colorScheme.surface,
                        ),
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(12.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // 图标
                            Text(
                                JsonTokens.emojiFor(r.name),
                                fontSize = 30.sp,
                            )
                            Spacer(Modifier.height(4.dp))
                            // The name is kept to a single line and ellipsized, so long names
                            // never change the card height.
                            Text(
                                Regex("").replaceFirst(r.name, ""),
                                color = if (exhausted) Color(0xFF888780) else MaterialTheme.colorScheme.onSurface,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W500,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            Spacer(Modifier.height(4.dp))
                            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                                Text("${r.cost}", color = if (exhausted) Color(0xFF888780) else Color(0xFF5F5E5A), fontSize = 13.sp)
                                Spacer(Modifier.width(6.dp))
                                Text("", color = if (exhausted) Color(0xFF888780) else Color(0xFFC4C2BA), fontSize = 11.sp)
                                Spacer(Modifier.width(6.dp))
                                // The precedence puts exhausted first, then unlimited, then the
                                // remaining count. The colour uses the same order, so the text and
                                // its colour always describe the same case.
                                Text(
                                    when {
                                        exhausted -> ""
                                        r.maxCount == 0 -> ""
                                        else -> "$remaining"
                                    },
                                    color = when {
                                        exhausted -> Color(0xFFA32D2D)
                                        r.maxCount == 0 -> Color(0xFF534AB7)
                                        else -> Color(0xFF3B6D11)
                                    },
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.W500,
                                )
                            }
                            Spacer(Modifier.height(10.dp))
                            // Only redeemable cards get a live button, which calls redeemReward
                            // for the selected child. The other branch is a disabled button with a
                            // no-op click, coloured differently for exhausted and insufficient
                            // rewards.
                            if (canRedeem) {
                                Button(
                                    onClick = { selectedChildId?.let { viewModel.redeemReward(it, r, context = context) } },
                                    modifier = Modifier.fillMaxWidth().height(34.dp),
                                    enabled = true, shape = RoundedCornerShape(8.dp),
                                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF378ADD)),
                                    contentPadding = PaddingValues(0.dp),
                                ) { Text("", fontSize = 12.sp, fontWeight = FontWeight.W500) }
                            } else {
                                Button(
                                    onClick = {},
                                    modifier = Modifier.fillMaxWidth().height(34.dp),
                                    enabled = false, shape = RoundedCornerShape(8.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = Color(if (exhausted) 0xFFD3D1C7 else 0xFFFAEEDA),
                                    ),
                                    contentPadding = PaddingValues(0.dp),
                                ) {
                                    Text(
                                        if (exhausted) "" else "",
                                        fontSize = 12.sp, fontWeight = FontWeight.W500,
                                        color = Color(if (exhausted) 0xFF9A8870 else 0xFF9A8870),
                                    )
                                }
                            }
                            // 存钱钮
                            Spacer(Modifier.height(4.dp))
                            // The savings link appears on every card, including exhausted and
                            // unaffordable ones. It calls startSavings for that reward through a
                            // clickable Text rather than a Button.
                            Text(
                                "",
                                color = Color(0xFF378ADD),
                                fontSize = 10.sp,
                                modifier = Modifier.clickable { selectedChildId?.let { viewModel.startSavings(it, r, context = context) } },
                            )
                        }
                    }
                }
                // A lone card in the last row is paired with a weighted spacer, so it keeps half
                // the width instead of stretching across the row.
                if (row.size < 2) Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.height(8.dp))
        }

        // 兑换记录
        Spacer(Modifier.height(4.dp))
        HorizontalDivider(color = Color(0xFFF1EFE8))
        Spacer(Modifier.height(8.dp))
        Text("我的兑换记录", fontSize = 14.sp, fontWeight = FontWeight.W600)
        Spacer(Modifier.height(8.dp))

        // 加载兑换记录
        val historyRecords = androidx.compose.runtime.remember {
            androidx.compose.runtime.mutableStateOf(
                emptyList<KidRecordEntity>()
            )
        }
        // 今日记录变化（如刚申请兑换）时也重新加载
        val todayRecords by viewModel.todayRecords.collectAsState()
        // The effect reruns, cancelling any run still in progress, whenever the child or today's
        // records change, so a new redemption request shows up without leaving the page. With a
        // null child the previous list is left in place.
        androidx.compose.runtime.LaunchedEffect(selectedChildId, todayRecords) {
            selectedChildId?.let { historyRecords.value = viewModel.getRewardHistory(it) }
        }
        // An empty history shows only the placeholder line and no summary row.
        if (historyRecords.value.isEmpty()) {
            Text("暂无兑换记录", color = Color(0xFF888780), fontSize = 12.sp)
            Spacer(Modifier.height(4.dp))
        } else {
            // The refund total is summed during composition over the displayed rows only; records
            // beyond the first 20 never count toward it.
            var totalRefundSum = 0
            for (record in historyRecords.value.take(20)) {
                // Name and cost are parsed from the note text. For example, "申请兑换：冰淇淋（30分）" yields
                // the name "冰淇淋", and for the cost the text after the last "（" is "30分）", which is
                // cut before "分）" to "30" and gives 30. If the name marker is missing,
                // substringAfter returns the whole note, and a cost that does not parse becomes 0.
                val name = record.note.substringAfter("申请兑换：").substringBefore("（")
                val cost = record.note.substringAfterLast("（").substringBefore("分）").toIntOrNull() ?: 0
                if (record.status == 2) totalRefundSum += cost
                // Statuses 0 to 3 each get a label, and any other value takes the fallback. In
                // colour, only statuses 2 and 3 differ from the shared default.
                val statusLabel = when (record.status) {
                    0 -> ""
                    1 -> ""
                    2 -> ""
                    3 -> ""
                    else -> ""
                }
                val statusColor = when (record.status) {
                    2 -> Color(0xFF3B6D11)
                    3 -> Color(0xFFA32D2D)
                    else -> Color(0xFF854F0B)
                }
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text("$name", fontSize = 13.sp, fontWeight = FontWeight.W500)
                        Text(record.date, color = Color(0xFF888780), fontSize = 11.sp)
                    }
                    // The cost column appears only when the parsed cost is positive, so notes that
                    // fail to parse show no number at all. It is highlighted only for status 2,
                    // the same status that adds to the total.
                    if (cost > 0) {
                        Text(
                            "$cost",
                            color = if (record.status == 2) Color(0xFFA32D2D) else Color(0xFF888780),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W500,
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                    // For status 2 only, a non-blank reaction is appended after the label,
                    // separated by a space.
                    Text(
                        if (record.status == 2 && record.reaction.isNotBlank()) "$statusLabel ${record.reaction}" else statusLabel,
                        color = statusColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                    )
                }
                // Dividers go between the shown rows and are skipped after the last of the first
                // 20 records.
                if (record != historyRecords.value.take(20).last()) {
                    HorizontalDivider(color = Color(0xFFF1EFE8).copy(alpha = 0.5f))
                }
            }
            // 合计
            if (totalRefundSum > 0) {
                // The summary row appears only when at least one displayed record has status 2
                // with a positive cost, and it shows that sum as a negative amount.
                HorizontalDivider(color = Color(0xFFD3D1C7))
                Spacer(Modifier.height(4.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text("", color = Color(0xFF5F5E5A), fontSize = 12.sp, fontWeight = FontWeight.W500)
                    Spacer(Modifier.weight(1f))
                    Text("-$totalRefundSum", color = Color(0xFFA32D2D), fontSize = 13.sp, fontWeight = FontWeight.W500)
                    Spacer(Modifier.width(8.dp))
                    Text("", color = Color(0xFF3B6D11), fontSize = 12.sp)
                }
            }
        }
        // The trailing spacer leaves room below the last row when the page is scrolled to the
        // bottom.
        Spacer(Modifier.height(24.dp))
    }
}
