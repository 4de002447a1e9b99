/*
 * Handles confirming a book deletion: for an existing book it asks the view model to delete it by
 * id, then hides the dialog and clears the selected book.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.GiftBookWithStats
import com.norrano.zltx.viewmodel.GiftViewModel

class BookDeleteAction(
    private val isNew: Boolean,
    private val viewModel: GiftViewModel,
    private val bookState: MutableState<GiftBookWithStats?>,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!isNew) {
            // When isNew is false, bookState must hold a book, or the !! throws a
            // NullPointerException.
            val id = bookState.value!!.id
            viewModel.deleteBook(id)
        }
        showDialog.value = false
        bookState.value = null
    }
}
