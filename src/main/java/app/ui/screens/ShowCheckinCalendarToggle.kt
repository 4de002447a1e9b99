/*
 * Passes a switch's checked value straight to the view model's setShowCheckinCalendar setting.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class ShowCheckinCalendarToggle(private val viewModel: MainViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val checked = value
        viewModel.setShowCheckinCalendar(checked)
    }
}
