/*
 * Callback that sets the view model's dark mode strategy to OFF each time it is invoked.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class SetDarkModeOffAction(private val viewModel: MainViewModel): () -> Unit {
    override fun invoke() {
        viewModel.setDarkModeStrategy(MainViewModel.DarkModeStrategy.OFF)
    }
}
