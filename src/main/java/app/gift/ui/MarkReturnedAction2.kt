/*
 * Callback that hides a prompt by clearing its state, then marks the record as returned through
 * the view model, passing null as the second argument.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

class MarkReturnedAction2(
    private val viewModel: GiftViewModel,
    private val book: GiftRecordWithBook,
    private val returnedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        returnedState.value = false
        viewModel.markReturned(book.id, null)
    }
}
