/*
 * Callback that passes the given record to the view model's startEditRecord and then sets
 * showAddRecordDialog, so the dialog opens only after editing has begun.
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.viewmodel.GiftViewModel

class EditRecordAction(
    private val viewModel: GiftViewModel,
    private val entity: GiftRecordEntity
) : () -> Unit {
    override fun invoke() {
        viewModel.startEditRecord(entity)
        viewModel.showAddRecordDialog = true
    }
}
