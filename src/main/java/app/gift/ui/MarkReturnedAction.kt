/*
 * Click callback that marks one pending-return item as returned through the view model, with null
 * as its second argument.
 */
package app.gift.ui

import com.norrano.zltx.model.PendingReturnItem
import com.norrano.zltx.viewmodel.GiftViewModel

private class MarkReturnedAction(
    private val viewModel: GiftViewModel,
    private val item: PendingReturnItem,
) : () -> Unit {
    override fun invoke() {
        val recordId = item.recordId
        viewModel.markReturned(recordId, null)
    }
}
