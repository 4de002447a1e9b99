package app.gift.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

/**
 * Item content for a lazy list of pending records.
 */
internal class LazyRecordItemLambda(
    private val viewModel: GiftViewModel,
    private val records: List<GiftRecordWithBook>,
) : Function4<LazyItemScope?, Int, Composer?, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope?,
        index: Int,
        composerParam: Composer?,
        changed: Int,
    ) {
        val itemScope = scope
        val index2 = index
        val composer: Composer
        val dirty = changed
        composer = composerParam!!
        var dirty2 = dirty
        // When the caller did not report scope state, it is compared here: 4 means changed, 2
        // means same.
        if ((dirty and 6) == 0) {
            dirty2 = dirty2 or (if (composer.changed(itemScope)) 4 else 2)
        }
        // When the caller did not report index state, it is compared here: 32 means changed, 16
        // means same.
        if ((dirty and 48) == 0) {
            dirty2 = dirty2 or (if (composer.changed(index2)) 32 else 16)
        }
        // Skips only if scope and index are both unchanged and the composer allows skipping.
        if ((dirty2 and 147) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty2,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                )
            }
            // The index must be within records, or this throws.
            val item = records[index2]
            composer.startReplaceGroup(-2018702502)
            PendingItem(viewModel, item, 60, composer, 392)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
