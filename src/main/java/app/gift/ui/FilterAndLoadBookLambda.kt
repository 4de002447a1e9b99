/*
 * Sets the view model's relation filter to the captured category and then asks it to load the
 * captured book's details, in that order.
 */
package app.gift.ui

import com.norrano.zltx.viewmodel.GiftViewModel

internal class FilterAndLoadBookLambda(
    private val viewModel: GiftViewModel,
    private val category: String,
    private val bookId: String,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.updateRelationFilter(category)
        viewModel.loadBookDetail(bookId)
    }
}
