/*
 * Asks the view model to delete the selected record by its id, then hides the dialog and clears
 * the selection.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

internal class DeleteRecordLambda(
    private val viewModel: GiftViewModel,
    private val bookId: MutableState<GiftRecordWithBook?>,
    private val showDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // A record must be selected before this runs: a null value throws here, before any delete
        // request is sent.
        val giftRecordWithBook = bookId.value!!
        viewModel.deleteRecordById(giftRecordWithBook.id)
        showDialog.value = false
        bookId.value = null
    }
}
