/*
 * Content object for the shift_home route; it ignores the back-stack entry and draws
 * ShiftHomeScreen with the navigation controller.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.ShiftHomeScreen

class ShiftHomeRouteContent(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        ShiftHomeScreen(navController = navController)
    }
}
