/*
 * Renders the gift giver list: a summary card showing the giver count, the summed amount of all
 * givers and the combined user and system book count, followed by a lazily built list of clickable
 * giver cards. Both the summary and the list read the view model's givers, so they show the same
 * collection. Tapping a card passes that giver's id to onGiverClick, which does nothing by
 * default.
 */
package app.gift.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.GiftUtils
import com.norrano.zltx.model.GiverWithStats
import com.norrano.zltx.viewmodel.GiftViewModel

/**
 * The Card and LazyColumn are emitted side by side with no wrapping layout, so the caller's layout
 * scope decides how they are arranged.
 */
@Composable
fun GiftGiverListScreen(
    viewModel: GiftViewModel,
    onGiverClick: (String) -> Unit = {},
) {
    // This is read once per composition and shared by the count, the total and the list below, so
    // all three describe the same givers.
    val givers = viewModel.givers

    // 전체 통계 카드
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // 총 명수
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = givers.size.toString(),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                )
                Text(
                    text = "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                )
            }

            // 총 금액
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // This is summed over every giver on each recomposition of this column; an empty
                // list yields 0, and amounts of 50000 and 30000 give 80000 before formatting.
                val totalAmount = givers.sumOf { it.totalAmount }
                Text(
                    text = GiftUtils.formatAmount(totalAmount),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                )
                Text(
                    text = "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                )
            }

            // 장부 개수
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                val userBooks = viewModel.books
                // User books and system books are counted together, so 3 user books and 2 system
                // books show 5.
                val bookCount = userBooks.size + viewModel.systemBooks.size
                Text(
                    text = bookCount.toString(),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                )
                Text(
                    text = "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                )
            }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // Keys must be unique ids, since Compose rejects duplicate keys; a null content type puts
        // every row in one reuse group.
        items(
            items = givers,
            key = { it.id },
            contentType = { _ -> null },
        ) { stats ->
            GiverListItem(stats, onClick = { onGiverClick(stats.id) })
        }
    }
}

/**
 * Because clickable follows padding in the modifier chain, the 2dp vertical gap around each card
 * does not respond to taps.
 */
@Composable
fun GiverListItem(stats: GiverWithStats, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .clickable { onClick() },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.5.dp),
    ) {
        GiverListItemContent(stats)
    }
}

fun relationLabel(tag: String): String {
    return when (tag) {
        "RELATIVE" -> ""
        "FRIEND" -> ""
        "COLLEAGUE" -> ""
        "CLASSMATE" -> ""
        "NEIGHBOR" -> ""
        else -> ""
    }
}
