/*
 * A composable wrapper that passes viewModel, the record and index straight to PendingItem without
 * adding any state or layout.
 */
package app.gift.ui

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

@Composable
private fun PendingItemRecompose(
    viewModel: GiftViewModel,
    book: GiftRecordWithBook,
    index: Int,
) {
    PendingItem(viewModel, book, index)
}
