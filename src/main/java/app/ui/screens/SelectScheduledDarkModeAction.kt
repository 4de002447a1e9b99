/*
 * Click action that sets the view model's dark mode strategy to SCHEDULED each time it runs.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class SelectScheduledDarkModeAction(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.setDarkModeStrategy(MainViewModel.DarkModeStrategy.SCHEDULED)
    }
}
