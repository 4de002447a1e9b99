/*
 * Route content that shows the privacy policy screen with the captured controller and does not
 * read the back stack entry.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.PrivacyPolicyScreen

class ScreenRoute(
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        PrivacyPolicyScreen(navController = navController)
    }
}
