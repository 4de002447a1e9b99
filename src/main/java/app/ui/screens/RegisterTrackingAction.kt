package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

/**
 * A click action with the route fixed to "register" and bound to a single navigator.
 */
class RegisterTrackingAction(private val navigator: n_2) : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate(navigator, "register")
    }
}
