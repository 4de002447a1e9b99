package app.gift.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Fixed pieces of the pending list: menu entry labels, section headers and the empty notice. */
object GiftItemSingletons {
    val menuItemContent1: @Composable () -> Unit = { Text("暂停提醒") }
    val menuItemContent2: @Composable () -> Unit = { Text("忽略") }
    val menuItemContent3: @Composable () -> Unit = { Text("已回礼") }
    val returnsHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("待回礼") }
    val treatsHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("待请客") }
    val othersHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("其他待办") }
    val emptyNotice: @Composable LazyItemScope.() -> Unit = {
        Text("暂无待办", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, modifier = Modifier.padding(vertical = 20.dp))
    }
}

@Composable
private fun SectionHeader(title: String) {
    Text(title, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(vertical = 8.dp))
}

/** The overflow-menu icon of list rows. */
val menuIconContent: @Composable () -> Unit = { Icon(Icons.Default.MoreVert, contentDescription = null) }
