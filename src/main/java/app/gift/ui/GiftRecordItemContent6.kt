/*
 * Item content for a lazy list: it draws the pending entry at the requested index, passing the
 * view model and the fixed value 60.
 */
package app.gift.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

internal class GiftRecordItemContent6(
    private val viewModel: GiftViewModel,
    private val books: List<GiftRecordWithBook>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until books.size, or the list lookup throws
        // IndexOutOfBoundsException.
        PendingItem(viewModel, books[index], 60)
    }
}
