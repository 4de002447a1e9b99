/*
 * Boolean callback that forwards each new checked value to setShowPrivateEventReminder on the view
 * model.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class PrivateReminderToggle(private val viewModel: MainViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.setShowPrivateEventReminder(checked)
    }
}
