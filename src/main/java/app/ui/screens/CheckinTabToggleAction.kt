package app.ui.screens

import androidx.navigation.NavController
import app.util2.NoOpRouteBuilder
import app.util2.navigateSafely
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * Updates the check-in tab visibility; when the tab is hidden while the current
 * route is "checkin", navigates to the next available page.
 */
internal class CheckinTabToggleAction(
    private val viewModel: MainViewModel,
    private val route: String,
    private val navController: NavController
) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        // Visibility is stored first, whether or not navigation follows.
        viewModel.setShowCheckInTab(show)
        if (!show && route == "checkin") {
            val next = viewModel.nextAvailablePage()
            // Skips navigating when the next page is still "checkin", so there is no move to the
            // tab being hidden.
            if (next != "checkin") {
                navController.navigateSafely(next, NoOpRouteBuilder.INSTANCE)
            }
        }
    }
}
