package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

/**
 * Invoking it sets the view model's week start day to 0.
 */
class ResetWeekStartAction(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setWeekStartDay(0)
    }
}
