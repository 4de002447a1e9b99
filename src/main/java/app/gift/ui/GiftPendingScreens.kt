/*
 * Builds the pending-reminders list as one lazy column. GiftPendingScreen reads the view model's
 * pending returns, treats and other items plus the managed list, and lays each non-empty one out
 * as a section. Each pending entry renders through PendingItem, which counts the days since the
 * book date and flags the entry overdue past a per-section threshold. Managed entries render
 * through ManagedItem with a snoozed or ignored label. The managed list is loaded once, when the
 * screen first composes.
 */
package app.gift.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.model.recordTypeLabel
import com.norrano.zltx.viewmodel.GiftViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit

// ============================================
// GiftPendingScreen: Pending 记录列表 LazyListScope 内容
// ============================================

@Composable
fun GiftPendingScreen(viewModel: GiftViewModel) {
    val pendingReturns = viewModel.pendingReturns
    val pendingTreats = viewModel.pendingTreats
    val pendingOthers = viewModel.pendingOthers
    val managedReturns = viewModel.managedReturns

    // 加载已暂停/已忽略列表
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the load runs once when the screen enters composition, not on every
        // recomposition.
        viewModel.loadManagedReturns()
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp)
    ) {
        // ===== 回礼提醒总开关关闭 =====
        if (!viewModel.returnReminderEnabled) {
            // With the switch off, this single GiftPendingReminderItem row takes the place of the
            // pending-returns section; the treats and others sections below still show.
            item { GiftPendingReminderItem(viewModel) }
        } else {
            // 回礼提醒开启时显示待回礼
            if (pendingReturns.isNotEmpty()) {
                item(content = GiftItemSingletons.returnsHeader)
                // Keys carry a section prefix so the same record id in two sections cannot clash;
                // returns count as overdue after 30 days.
                items(pendingReturns, key = { "ret_${it.id}" }) { PendingItem(viewModel, it, 30) }
            }
        }

        // 待请客
        if (pendingTreats.isNotEmpty()) {
            item(content = GiftItemSingletons.treatsHeader)
            // Treats get a longer 60-day threshold before counting as overdue.
            items(pendingTreats, key = { "treat_${it.id}" }) { PendingItem(viewModel, it, 60) }
        }

        // 其他待办
        if (pendingOthers.isNotEmpty()) {
            item(content = GiftItemSingletons.othersHeader)
            items(pendingOthers, key = { "oth_${it.id}" }) { PendingItem(viewModel, it, 30) }
        }

        // Checks the raw lists rather than what was drawn, so returns hidden by the switch still
        // keep the notice away; managed entries below can appear alongside it.
        if (pendingReturns.isEmpty() && pendingTreats.isEmpty() && pendingOthers.isEmpty()) {
            item(content = GiftItemSingletons.emptyNotice)
        }

        // 已暂停 / 已忽略
        if (managedReturns.isNotEmpty()) {
            // All managed records go into one lazy item drawn by GiftPendingItemsColumn, rather
            // than one item per record.
            item { GiftPendingItemsColumn(viewModel, managedReturns) }
        }
    }
}

// 已暂停 / 已忽略的单条记录
@Composable
fun ManagedItem(viewModel: GiftViewModel, record: GiftRecordWithBook) {
    // Any status other than SNOOZED, including null or unknown values, is labelled as ignored.
    val statusText = if (record.reminderStatus == "SNOOZED") "⏸ 已暂停" else "⚪ 已忽略"
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.5.dp)
    ) {
        GiftRecordItemContent3(record, statusText, viewModel)
    }
}

// 待办单条记录；距账本日期超过 warningDays 天时标记为逾期
@Composable
fun PendingItem(viewModel: GiftViewModel, record: GiftRecordWithBook, warningDays: Int) {
    val days = try {
        // Whole days from the book date to today: a book date 45 days ago gives 45, which is
        // overdue with warningDays 30 but not with 60.
        ChronoUnit.DAYS.between(LocalDate.parse(record.bookDate), LocalDate.now()).toInt()
    } catch (e: Exception) {
        // A missing or unparseable date (not ISO yyyy-MM-dd) counts as 0 days, so it is never
        // flagged overdue.
        0
    }
    // Strictly greater: an entry exactly warningDays old is not yet overdue, and a future date
    // gives a negative count.
    val isOverdue = days > warningDays
    val typeLabel = recordTypeLabel(record.recordType)
    // Per-item menu state that survives recomposition and is passed to the card content to open
    // and close.
    val menuExpanded = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.5.dp)
    ) {
        PendingItemCardContent(record, isOverdue, days, typeLabel, menuExpanded, viewModel)
    }
}
