/*
 * Switch callback that stores each new boolean into the view model's return-reminder flag.
 */
package app.gift.ui

import com.norrano.zltx.viewmodel.GiftViewModel

class ReturnReminderToggle(private val viewModel: GiftViewModel) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.returnReminderEnabled = it
    }

}
