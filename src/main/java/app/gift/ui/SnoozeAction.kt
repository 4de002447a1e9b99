/*
 * Menu action for one record. Invoking it first closes the menu by clearing the expanded flag,
 * then asks the view model to snooze reminders for that record's id.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

// ============================================
// 具名 () -> Unit 操作（暂停提醒）
// ============================================
class SnoozeAction(private val viewModel: GiftViewModel, private val book: GiftRecordWithBook, private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        viewModel.snoozeReminder(book.id)
    }
}
