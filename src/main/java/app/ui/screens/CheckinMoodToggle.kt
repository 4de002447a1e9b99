/*
 * Switch callback that passes each new value to the view model's check-in mood setting.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class CheckinMoodToggle(
    private val viewModel: MainViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setShowCheckinMood(value)
    }
}
