/*
 * Callback that only switches the view model's returnReminderEnabled flag on.
 */
package app.gift.ui

import com.norrano.zltx.viewmodel.GiftViewModel

class ReminderEnableAction(
    private val viewModel: GiftViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.returnReminderEnabled = true
    }
}
