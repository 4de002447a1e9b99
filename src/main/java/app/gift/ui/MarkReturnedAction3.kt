/*
 * Click callback that asks the view model to mark the bound record returned, with null as the
 * second argument.
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.viewmodel.GiftViewModel

class MarkReturnedAction3(
    private val viewModel: GiftViewModel,
    private val entity: GiftRecordEntity
) : () -> Unit {
    override fun invoke() = viewModel.markReturned(entity.id, null)
}
