/*
 * Opens the kid_badges route through navigateSafely, requesting launchSingleTop so an existing top
 * copy is reused.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateSafely

class NavigateToKidBadges(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateSafely("kid_badges") { launchSingleTop = true }
    }
}
