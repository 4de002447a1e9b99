/*
 * Click callback that switches the view model's dark mode strategy to ON.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

internal class SetDarkModeOnAction(
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setDarkModeStrategy(MainViewModel.DarkModeStrategy.ON)
    }
}
