package app.gift.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.GiftRecordEntity

/** One gift record card with its menu; a received record not yet returned offers "已回礼". */
@Composable
fun GiftRecordItem(
    entity: GiftRecordEntity,
    onItemClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onReturnClick: () -> Unit,
    canReturn: Boolean,
) {
    val menuExpanded = remember { mutableStateOf(false) }
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        GiftRecordItemContent2(entity, onItemClick, canReturn, menuExpanded, onEditClick, onDeleteClick)(this)
        if (canReturn && entity.direction != "GIVE" && !entity.hasReturnedGift) {
            TextButton(onClick = onReturnClick) { Text("已回礼") }
        }
    }
}
