/*
 * Click action that switches the dark-mode strategy to follow the system setting.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

internal class FollowSystemDarkModeAction(
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setDarkModeStrategy(MainViewModel.DarkModeStrategy.FOLLOW_SYSTEM)
    }
}
