/*
 * Postpones the reminder for one pending return item by passing its record id to the view model.
 */
package app.gift.ui

import com.norrano.zltx.model.PendingReturnItem
import com.norrano.zltx.viewmodel.GiftViewModel

/**
 * 리마인더 스누즈 (미루기) 액션
 */
class SnoozeReminderAction(
    val viewModel: GiftViewModel,
    val pendingItem: PendingReturnItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.snoozeReminder(pendingItem.recordId)
    }
}
