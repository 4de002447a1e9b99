/*
 * Fills a lazy list with one GiftRecordItem row for each record in the view model's current
 * records. Each row passes the view model and its record to the edit, return and item-click
 * actions, along with onAction for the item click. The delete action receives the record plus the
 * selectedRecord and showDialog states.
 */
package app.gift.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.viewmodel.GiftViewModel

private class GiftRecordsLazyListContent(
    private val viewModel: GiftViewModel,
    private val selectedRecord: MutableState<GiftRecordEntity?>,
    private val showDialog: MutableState<Boolean>,
    private val onAction: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The list is read once per invocation, and both the key and row lambdas index into this
        // same list.
        val items = viewModel.currentRecords
        val keyMapper = GiftRecordIdMapper.instance
        // With keys, state remembered for a row stays with its record when the list reorders.
        p1.items(
            count = items.size,
            key = { index -> keyMapper(items[index]) ?: index },
        ) { index ->
            val item = items[index]
            val entity = item
            val model = viewModel
            val lambda = EditRecordAction(model, entity)
            run {
                val record = item
                val selectedRecord2 = selectedRecord
                val showDialog2 = showDialog
                // This is keyed on the record, so it is rebuilt when a row's record changes. The
                // other callbacks are created anew on each composition.
                val onClick = remember(item) {
                    SelectRecordAction(record, selectedRecord2, showDialog2)
                }
                GiftRecordItem(
                    entity = record,
                    onItemClick = GiverIdResolver(entity, onAction, model),
                    onEditClick = lambda,
                    onDeleteClick = onClick,
                    onReturnClick = MarkReturnedAction3(model, entity),
                    canReturn = model.returnReminderEnabled,
                )
            }
        }
    }
}
