package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

internal class LoginClickAction(
    private val navigator: n_2
) : () -> Unit {
    override fun invoke() {
        // The route is a literal string, so renaming the login route requires changing it here.
        RouteNavigator.navigate(navigator, "login")
    }
}
