package app.gift.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.GiftUtils
import com.norrano.zltx.viewmodel.GiftViewModel

/** 分析 tab: totals, top givers and the aging pending returns from viewModel.insightsData. */
@Composable
fun GiftInsightsScreen(viewModel: GiftViewModel) {
    val data = viewModel.insightsData ?: return
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Box(Modifier.weight(1f)) { StatCard(GiftUtils.formatAmount(data.totalIncome), "收礼") }
                Box(Modifier.weight(1f)) { StatCard(GiftUtils.formatAmount(data.totalReturned), "已回礼") }
                Box(Modifier.weight(1f)) { StatCard(GiftUtils.formatAmount(data.netBalance), "净额") }
            }
        }
        item { Text("来往最多", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(vertical = 8.dp)) }
        items(data.topGivers) { giver ->
            Text("${giver.giverName} · ${giver.recordCount}次 · ${GiftUtils.formatAmount(giver.totalAmount)}", fontSize = 12.sp)
        }
        item { Text("待回礼", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(vertical = 8.dp)) }
        items(data.pendingReturns, key = { it.recordId }) { item ->
            Text("${item.giverName} · ${item.bookName} · ${GiftUtils.formatAmount(item.amount)} · 已过${item.daysSinceEvent}天", fontSize = 12.sp, modifier = Modifier.fillMaxWidth())
        }
    }
}
