/*
 * Applies a direction filter to the view model, then reloads the given book's detail, in that
 * order.
 */
package app.gift.ui

import com.norrano.zltx.viewmodel.GiftViewModel

class GiftFilterAndLoadAction(private val viewModel: GiftViewModel, private val filterValue: String, private val bookId: String) : () -> Unit {
    override fun invoke() {
        viewModel.updateDirectionFilter(filterValue)
        viewModel.loadBookDetail(bookId)
    }
}
