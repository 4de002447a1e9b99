/*
 * Click handler that asks the main view model to toggle the reminder for the captured event's id.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * 리마인더 토글 핸들러
 */
internal class ReminderToggleAction(
    private val event: Event,
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke(): Unit {
        viewModel.toggleReminder(event.id)
    }
}
