/*
 * Confirms a delete dialog: it deletes the selected record through the view model, then hides the
 * dialog and clears the selection.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.viewmodel.GiftViewModel

internal class DeleteRecordAction(
    private val viewModel: GiftViewModel,
    private val recordState: MutableState<GiftRecordEntity?>,
    private val showDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A record must be selected; if the state holds null, the !! throws before the dialog is
        // hidden.
        viewModel.deleteRecord(recordState.value!!)
        showDialogState.value = false
        recordState.value = null
    }
}
