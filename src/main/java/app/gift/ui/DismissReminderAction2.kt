/*
 * Callback that hides the reminder prompt by setting its state to false, then asks the view model
 * to dismiss the reminder for this record's id.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

class DismissReminderAction2(
    private val viewModel: GiftViewModel,
    private val book: GiftRecordWithBook,
    private val showState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showState.value = false
        viewModel.dismissReminder(book.id)
    }
}
