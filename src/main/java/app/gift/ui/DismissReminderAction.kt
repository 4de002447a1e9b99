/*
 * Callback that asks the view model to dismiss the reminder for the captured item's record id.
 */
package app.gift.ui

import com.norrano.zltx.viewmodel.GiftViewModel

// 알림 처리 핸들러
private class DismissReminderAction(
    val viewModel: GiftViewModel,
    val item: com.norrano.zltx.model.PendingReturnItem
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissReminder(item.recordId)
    }
}
