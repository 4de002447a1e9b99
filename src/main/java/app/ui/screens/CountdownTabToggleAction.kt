/*
 * Handles the countdown-tab switch. It stores the setting in the view model, and if the tab is
 * turned off while the route is "home", it moves to the next available page.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel
import app.util2.navigateSafely
import androidx.navigation.NavController

class CountdownTabToggleAction(
    private val viewModel: MainViewModel,
    private val route: String,
    private val navigator: NavController,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setShowCountdownTab(enabled)
        if (!enabled && route == "home") {
            val s = viewModel.nextAvailablePage()
            // If the view model answers "home", the user is already there, so no navigation
            // happens.
            if (s != "home") {
                navigator.navigateSafely(s, navigateHomeOptions)
            }
        }
    }
}
