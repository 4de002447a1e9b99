/*
 * Giver tap handler that asks gift_home to restore tab 0, then navigates to giver_detail with the
 * id appended to the route.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController
import app.util2.navigateSafelyDefault

class GiverDetailNavigation(
    val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(giverId: String) {
        // A missing gift_home entry is ignored, so the navigation still happens.
        try {
            navController.getBackStackEntry("gift_home")
                .savedStateHandle.set("giftRestoreTab", 0)
        } catch (_: Exception) {}
        navController.navigateSafelyDefault("giver_detail/$giverId")
    }
}
