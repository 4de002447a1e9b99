package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

/**
 * Runs as a click callback: requests the "checkin" route first, then calls onComplete.
 */
class CheckinCallback(
    private val navigator: n_2,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate(navigator, "checkin")
        onComplete()
    }
}
