/*
 * Click handler that toggles the reminder of the given event, by its id, through MainViewModel.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

class ToggleReminderAction(
    private val event: Event,
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleReminder(event.id)
    }
}
