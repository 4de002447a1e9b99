package app.ui.screens

import androidx.navigation.NavController
import app.util2.RouteNavigator

/**
 * Callback object that navigates to the "password-reset" route when invoked.
 */
class NavigatePasswordResetAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate(navController, "password-reset")
    }
}
