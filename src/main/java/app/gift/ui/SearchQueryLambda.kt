/*
 * Text-change handler that saves the new query in the view model and then searches records in the
 * captured category with that query.
 */
package app.gift.ui

import com.norrano.zltx.viewmodel.GiftViewModel

internal class SearchQueryLambda(
    private val viewModel: GiftViewModel,
    private val category: String,
) : Function1<String, Unit> {
    override fun invoke(queryValue: String) {
        viewModel.updateSearchQuery(queryValue)
        viewModel.searchRecords(category, queryValue)
    }
}
