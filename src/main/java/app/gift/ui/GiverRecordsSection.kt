/*
 * Summarises one giver's records for a card. It totals amounts per direction and works out a
 * return-status text. It then passes these, with the giver and records, to GiverDetailCardContent.
 */
package app.gift.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.data.local.GiverProfileEntity
import com.norrano.zltx.viewmodel.GiftViewModel

// ============================================
// 往来记录汇总卡片（LazyItemScope 扩展）
// ============================================
@Composable
fun LazyItemScope.GiverRecordsSection(
    records: List<GiftRecordWithBook>,
    viewModel: GiftViewModel,
    giver: GiverProfileEntity
) {
    val totalGave = records.sumOf { it.amount }
    val returnedCount = records.count { it.hasReturnedGift }
    val pendingText = when {
        // An empty list also matches here (0 == 0), so a giver with no records reads as returned.
        returnedCount == records.size -> "已回礼"
        // Otherwise the status shows only while return reminders are on; with them off the text is
        // blank.
        viewModel.returnReminderEnabled -> "待回礼"
        else -> ""
    }
    // Records whose direction is neither RECEIVE nor GIVE count in neither figure.
    val receivedAmount = records.filter { it.direction == "RECEIVE" }.sumOf { it.amount }
    val givenAmount = records.filter { it.direction == "GIVE" }.sumOf { it.amount }

    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
        GiverDetailCardContent(giver, records, pendingText, receivedAmount, givenAmount)
    }
}
