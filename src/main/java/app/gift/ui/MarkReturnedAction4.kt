/*
 * Marks the captured record as returned through the view model, passing null as the second
 * argument.
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

internal class MarkReturnedAction4(
    private val viewModel: GiftViewModel,
    private val book: GiftRecordWithBook,
) : () -> Unit {
    override fun invoke() {
        viewModel.markReturned(book.id, null)
    }
}
