package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class ShowHiddenReminderToggle(
    private val viewModel: MainViewModel
) : (Boolean) -> Unit {
    /**
     * Passes the switch value straight to the view model.
     */
    override fun invoke(it: Boolean) {
        viewModel.setShowHiddenTodoReminder(it)
    }
}
