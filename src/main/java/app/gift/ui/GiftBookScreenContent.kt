/*
 * Adapts the gift-book screen's callbacks onto QuickHomeTab and passes the view model through. The
 * back callback becomes the record-add handler and the add callback becomes the book-add handler.
 * Book click and long click become edit and delete. A plain tap on a book forwards that book's id
 * to the query-change callback.
 */
package app.gift.ui

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.GiftBookWithStats
import com.norrano.zltx.viewmodel.GiftViewModel

internal class GiftBookScreenContent(
    private val viewModel: GiftViewModel,
    private val onBackClick: () -> Unit,
    private val onAddClick: () -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val onBookClick: (GiftBookWithStats) -> Unit,
    private val onBookLongClick: (GiftBookWithStats) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        QuickHomeTab(
            viewModel = viewModel,
            onRecordAdd = onBackClick,
            onBookAdd = onAddClick,
            onBookClick = { book -> onQueryChange(book.id) },
            onBookEdit = onBookClick,
            onBookDelete = onBookLongClick,
        )
    }
}
