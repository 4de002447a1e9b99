/*
 * Fills a lazy list with three fixed header items followed by one timeline row per record. The
 * header shows the giver's given records when a profile exists. It also holds giver actions bound
 * to the name, note and flag states, and a return-reminder row. Each record row gets click,
 * snackbar and mark-returned actions.
 */
package app.gift.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.data.local.GiverProfileEntity
import com.norrano.zltx.viewmodel.GiftViewModel

import kotlinx.coroutines.CoroutineScope

class GiftListBuilder(
    private val records: List<GiftRecordWithBook>,
    private val givenRecords: List<GiftRecordWithBook>,
    private val viewModel: GiftViewModel,
    private val giverProfile: GiverProfileEntity?,
    private val nameState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
    private val returnReminderState: MutableState<Boolean>,
    private val callbacks: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val selectedRecord: MutableState<GiftRecordWithBook?>,
    private val dialogState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * Record items are keyed by record id.
     */
    override fun invoke(scope: LazyListScope) {
        // With a null profile this item still exists but renders nothing.
        scope.item {
            giverProfile?.let { GiverRecordsSection(givenRecords, viewModel, it) }
        }
        scope.item {
            GiverActionsItem(giverProfile, nameState, noteState, flagState)
        }
        scope.item {
            GiftGiverDetailRowContent(returnReminderState)
        }

        // key and content type are resolved per index from the record list
        scope.items(records, key = { it.id }) { record ->
            val callbackItems = ShowSnackbarAction2(callbacks, snackbarHostState)
            // Keyed on record, so the same click action survives recomposition until that row's
            // record changes; the snackbar action above is rebuilt each time.
            val onRecordClick = remember(record) {
                SelectRecordAction2(record, selectedRecord, dialogState)
            }
            // The reminder setting is read from the view model when the row composes.
            TimelineItem(
                record,
                callbackItems,
                onRecordClick,
                MarkReturnedAction4(viewModel, record),
                viewModel.returnReminderEnabled,
            )
        }
    }
}
