/*
 * Lazy-list item content that renders the record at the requested position through PendingItem,
 * with every item sharing the same view model.
 */
package app.gift.ui

import androidx.compose.runtime.Composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

internal class LazyRecordItemLambda(
    private val viewModel: GiftViewModel,
    private val records: List<GiftRecordWithBook>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The records list must hold at least index + 1 entries, or the lookup throws; 60 is
        // passed through to PendingItem unchanged.
        PendingItem(viewModel, records[index], 60)
    }
}
