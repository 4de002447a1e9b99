/*
 * Binds one record and, on invoke, restores its reminder through the view model by id.
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

class RestoreReminderAction(
    private val viewModel: GiftViewModel,
    private val book: GiftRecordWithBook,
) : () -> Unit {
    override fun invoke() = viewModel.restoreReminder(book.id)

}
