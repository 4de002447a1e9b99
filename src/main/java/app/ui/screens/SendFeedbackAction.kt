package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

/**
 * Opens the "feedback" route through RouteNavigator on navigationHost.
 */
private class SendFeedbackAction(
    private val navigationHost: n_2
) : () -> Unit {

    override fun invoke() {
        RouteNavigator.navigate(navigationHost, "feedback")
    }
}
