package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel
import app.util2.SafeNavigation
import m1.n_2

class CountdownTabToggleAction(
    private val viewModel: MainViewModel,
    private val route: String,
    private val navigator: n_2,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setShowCountdownTab(enabled)
        if (!enabled && route == "home") {
            val s = viewModel.nextAvailablePage()
            if (s != "home") {
                SafeNavigation.navigateSafely(navigator, s, NavigateHomeAction.homeRouteAction)
            }
        }
    }
}
